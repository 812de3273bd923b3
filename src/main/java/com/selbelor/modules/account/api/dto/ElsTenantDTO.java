/*
 * Serializable holder of one elsAccount string, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsTenantDTO implements Serializable {

    private String elsAccount;
}
