/*
 * Serializable attachment record of id, headId, businessType and fileName strings, with
 * Lombok-generated accessors.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SaleAttachmentDTO implements Serializable {

    private String id;

    private String headId;

    private String businessType;

    private String fileName;
}
