/*
 * Serializable pair of elsAccount and configCode strings, with Lombok-generated accessors and
 * equality.
 */
package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ElsInterfaceConvertConfigDTO implements Serializable {

    private String elsAccount;

    private String configCode;
}
