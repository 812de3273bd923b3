/*
 * Serializable tax entry of elsAccount and taxCode strings plus a BigDecimal taxRate. Lombok's
 * equals compares taxRate with BigDecimal.equals, so 0.13 and 0.130 count as different.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class ElsTaxDTO implements Serializable {

    private String elsAccount;

    private String taxCode;

    private BigDecimal taxRate;
}
