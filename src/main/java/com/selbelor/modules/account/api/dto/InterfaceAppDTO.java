/*
 * Serializable holder of an appKey string, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class InterfaceAppDTO implements Serializable {

    private String appKey;
}
