/*
 * Serializable Lombok holder of a work order's elsAccount and title.
 */
package com.selbelor.modules.workorder.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkOrderHeadDTO implements Serializable {

    private String elsAccount;

    private String title;
}
