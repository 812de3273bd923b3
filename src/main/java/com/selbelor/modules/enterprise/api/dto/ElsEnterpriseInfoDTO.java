/*
 * Serializable Lombok data holder carrying only an elsAccount, with generated accessors.
 */
package com.selbelor.modules.enterprise.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsEnterpriseInfoDTO implements Serializable {

    private String elsAccount;
}
