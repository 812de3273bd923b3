/*
 * Contract with a single void add method that takes an ElsBusinessTransferHisDTO.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

public interface ElsBusinessTransferHisRpcService {

    void add(ElsBusinessTransferHisDTO hisDTO);
}
