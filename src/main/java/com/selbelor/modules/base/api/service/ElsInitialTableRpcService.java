/*
 * Contract for ElsInitialTableDTO: selectOne by relationId alone or together with businessType,
 * plus a void add that takes the DTO.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;

public interface ElsInitialTableRpcService {

    ElsInitialTableDTO selectOne(String relationId);

    ElsInitialTableDTO selectOne(String relationId, String businessType);

    void add(ElsInitialTableDTO initialTableDTO);
}
