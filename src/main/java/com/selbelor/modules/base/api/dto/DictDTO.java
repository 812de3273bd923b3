/*
 * Serializable value and text string pair, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class DictDTO implements Serializable {

    private String value;

    private String text;
}
