/*
 * Serializable elsAccount, itemCode and itemValue strings; BaseRpcService both reads and adds
 * records of this shape.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsCompanySetDTO implements Serializable {

    private String elsAccount;

    private String itemCode;

    private String itemValue;
}
