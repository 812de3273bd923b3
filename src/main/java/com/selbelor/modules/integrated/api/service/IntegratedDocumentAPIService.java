/*
 * Declares saving and reading IntegratedDocumentDTO records and their IntegratedBusinessDataDTO
 * entries. Links are saved with an elsAccount and module, while updateMain and delMain take type,
 * id, parent id and child id. Data entries are deleted by business id, modules and data type.
 */
package com.selbelor.modules.integrated.api.service;

import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;

import java.util.List;

public interface IntegratedDocumentAPIService {

    void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO);

    void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId);

    IntegratedDocumentDTO getById(String id);

    List<IntegratedDocumentDTO> ListByIds(List<String> ids);

    void updateMain(String type, String id, String parentId, String childId);

    void delMain(String type, String id, String parentId, String childId);

    void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    void deleteIntegratedData(String businessId, String modules, String businessDataType);
}
