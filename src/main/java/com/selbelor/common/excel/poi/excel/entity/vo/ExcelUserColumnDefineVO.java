/*
 * Serializable holder of one tableCode string, with Lombok-generated accessors and equality.
 */
package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExcelUserColumnDefineVO implements Serializable {

    private String tableCode;
}
