/*
 * Contract keyed by userId: one method returns SubAccountOrgDTO records and the other returns a
 * String-to-String map.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;

import java.util.List;
import java.util.Map;

public interface SubAccountOrgRpcService {

    List<SubAccountOrgDTO> getSubAccountOrgList(String userId);

    Map<String, String> getUserOrg(String userId);
}
