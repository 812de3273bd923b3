/*
 * Contract that returns a single JustAuthConfigDTO for an elsAccount and authType pair.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;

public interface JustAuthConfigRpcService {

    JustAuthConfigDTO getOneConfig(String elsAccount, String authType);
}
