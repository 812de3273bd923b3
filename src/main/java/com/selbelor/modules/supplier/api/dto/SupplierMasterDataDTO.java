/*
 * Serializable Lombok holder pairing an elsAccount with a toElsAccount and supplier name.
 */
package com.selbelor.modules.supplier.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierMasterDataDTO implements Serializable {

    private String elsAccount;

    private String toElsAccount;

    private String supplierName;
}
