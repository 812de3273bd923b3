/*
 * Serializable template header made of id, templateNumber and templateVersion strings, with
 * Lombok-generated accessors and equality.
 */
package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExcelTemplateHeadVO implements Serializable {

    private String id;

    private String templateNumber;

    private String templateVersion;
}
