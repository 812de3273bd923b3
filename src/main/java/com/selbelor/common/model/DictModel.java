/*
 * Serializable value and text string pair, with Lombok-generated accessors and equality.
 */
package com.selbelor.common.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DictModel implements Serializable {

    private String value;

    private String text;
}
