/*
 * Serializable holder of one headId string, with Lombok-generated accessors and equality.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class AttachmentSendDTO implements Serializable {

    private String headId;
}
