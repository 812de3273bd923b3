/*
 * Serializable pair of userId and businessType strings; Lombok @Data generates accessors, equals
 * and hashCode.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PermissionSensitiveFieldDTO implements Serializable {

    private String userId;

    private String businessType;
}
