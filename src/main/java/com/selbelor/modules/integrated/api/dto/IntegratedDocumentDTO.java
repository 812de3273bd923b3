/*
 * Serializable Lombok holder describing a document, its parent and child links and the
 * IntegratedBusinessDataDTO entries attached to it.
 */
package com.selbelor.modules.integrated.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class IntegratedDocumentDTO implements Serializable {

    private String id;

    private String elsAccount;

    private String module;

    private String type;

    private String parentId;

    private String childId;

    private List<IntegratedBusinessDataDTO> dataList;
}
