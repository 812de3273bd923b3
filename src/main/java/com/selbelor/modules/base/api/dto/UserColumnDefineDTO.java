/*
 * Serializable pair of userId and tableCode strings, with Lombok-generated accessors.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserColumnDefineDTO implements Serializable {

    private String userId;

    private String tableCode;
}
