/*
 * Serializable pair of accountId and thirdType strings, with Lombok-generated accessors.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdAccountDTO implements Serializable {

    private String accountId;

    private String thirdType;
}
