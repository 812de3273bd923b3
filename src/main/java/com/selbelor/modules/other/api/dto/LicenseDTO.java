/*
 * Serializable Lombok holder of an elsAccount and a String expiry date.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class LicenseDTO implements Serializable {

    private String elsAccount;

    private String expireDate;
}
