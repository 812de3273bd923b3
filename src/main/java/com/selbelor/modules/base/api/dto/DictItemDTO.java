/*
 * Serializable itemValue and itemText string pair, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class DictItemDTO implements Serializable {

    private String itemValue;

    private String itemText;
}
