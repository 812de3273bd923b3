/*
 * Declares one look-up returning the enterprise info DTO for an elsAccount.
 */
package com.selbelor.modules.enterprise.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

public interface ElsEnterpriseInfoRpcService {

    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);
}
