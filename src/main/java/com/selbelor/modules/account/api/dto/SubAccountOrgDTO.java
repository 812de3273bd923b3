/*
 * Serializable holder of one userId string, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SubAccountOrgDTO implements Serializable {

    private String userId;
}
