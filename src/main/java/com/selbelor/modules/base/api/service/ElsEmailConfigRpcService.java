/*
 * Contract that reads email configs by elsAccount, either as a list or as a single DTO, plus
 * sendLicenseAlert, which takes ccEmail and expireDate strings.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.List;

public interface ElsEmailConfigRpcService {

    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    ElsEmailConfigDTO getEmailConfig(String elsAccount);

    void sendLicenseAlert(String ccEmail, String expireDate);
}
