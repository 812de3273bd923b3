/*
 * Serializable record of elsAccount, interfaceCode and param strings, with Lombok-generated
 * accessors and equality.
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsInterfaceParamDTO implements Serializable {

    private String elsAccount;

    private String interfaceCode;

    private String param;
}
