/*
 * Serializable Lombok holder of one String data payload, tagged by business id, modules and data
 * type.
 */
package com.selbelor.modules.integrated.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class IntegratedBusinessDataDTO implements Serializable {

    private String businessId;

    private String modules;

    private String businessDataType;

    private String data;
}
