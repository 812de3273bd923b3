/*
 * Serializable holder of one businessId string, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsBusinessTransferHisDTO implements Serializable {

    private String businessId;
}
