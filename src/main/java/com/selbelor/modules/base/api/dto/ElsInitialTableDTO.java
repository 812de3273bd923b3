/*
 * Serializable pair of relationId and businessType strings, with Lombok-generated accessors.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsInitialTableDTO implements Serializable {

    private String relationId;

    private String businessType;
}
