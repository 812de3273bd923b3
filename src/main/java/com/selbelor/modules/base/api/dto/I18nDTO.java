/*
 * Serializable i18nKey and i18nValue string pair, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class I18nDTO implements Serializable {

    private String i18nKey;

    private String i18nValue;
}
