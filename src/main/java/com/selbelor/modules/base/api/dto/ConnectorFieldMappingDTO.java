/*
 * Serializable record of elsAccount, srmInterfaceCode, beanName, headId and mappingTable strings,
 * the same values BaseRpcService's mapping lookups take as arguments.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConnectorFieldMappingDTO implements Serializable {

    private String elsAccount;

    private String srmInterfaceCode;

    private String beanName;

    private String headId;

    private String mappingTable;
}
