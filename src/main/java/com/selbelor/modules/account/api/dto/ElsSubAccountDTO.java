/*
 * Serializable account record of id, elsAccount and subAccount strings, with Lombok-generated
 * accessors.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsSubAccountDTO implements Serializable {

    private String id;

    private String elsAccount;

    private String subAccount;
}
