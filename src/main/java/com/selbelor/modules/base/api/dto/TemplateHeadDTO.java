/*
 * Serializable template header of id, elsAccount, templateNumber, templateVersion and
 * businessType; ExcelTemplateHeadVO has the same fields except elsAccount and businessType.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TemplateHeadDTO implements Serializable {

    private String id;

    private String elsAccount;

    private String templateNumber;

    private String templateVersion;

    private String businessType;
}
