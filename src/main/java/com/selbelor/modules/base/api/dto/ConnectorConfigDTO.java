/*
 * Serializable record of id, elsAccount, systemCode and systemVersion strings, which are the keys
 * BaseRpcService.loadConnectorConfig accepts.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConnectorConfigDTO implements Serializable {

    private String id;

    private String elsAccount;

    private String systemCode;

    private String systemVersion;
}
