/*
 * Serializable pair of itemGroupCode and fieldName strings, with accessors and equality generated
 * by Lombok @Data.
 */
package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExcelTemplateConfigItemVO implements Serializable {

    private String itemGroupCode;

    private String fieldName;
}
