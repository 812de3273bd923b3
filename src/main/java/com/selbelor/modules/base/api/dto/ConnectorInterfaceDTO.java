/*
 * Serializable record of the five strings BaseRpcService.loadConnectorInterface takes: elsAccount,
 * systemCode, systemVersion, srmInterfaceCode and interfaceCode.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConnectorInterfaceDTO implements Serializable {

    private String elsAccount;

    private String systemCode;

    private String systemVersion;

    private String srmInterfaceCode;

    private String interfaceCode;
}
