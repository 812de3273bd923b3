package com.selbelor.stubs;

import static com.selbelor.stubs.StubProvider.bean;

import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.api.service.IntegratedDocumentAPIService;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the integrated document service: documents by id, each with its links (parent and
 * child) and the business data whose business id is the document's id.
 */
public class IntegratedDocumentStandIn implements IntegratedDocumentAPIService {

    private final Rows<IntegratedDocumentDTO> documents = new Rows<>(IntegratedDocumentDTO::getId);

    private final Rows<IntegratedBusinessDataDTO> data = new Rows<>(
            d -> d.getBusinessId() + "/" + d.getModules() + "/" + d.getBusinessDataType());

    @Override
    public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO) {
        documents.put(integratedDocumentDTO);
    }

    @Override
    public void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
        data.put(integratedBusinessDataDTO);
    }

    @Override
    public void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId) {
        documents.put(bean(IntegratedDocumentDTO.class, "id", id, "elsAccount", elsAccount, "module", module, "type", type,
                "parentId", parentId, "childId", childId));
    }

    @Override
    public IntegratedDocumentDTO getById(String id) {
        IntegratedDocumentDTO document = documents.get(id);
        if (document != null) {
            document.setDataList(data.where(d -> d.getBusinessId().equals(id)));
        }
        return document;
    }

    @Override
    public List<IntegratedDocumentDTO> ListByIds(List<String> ids) {
        return ids.stream().map(this::getById).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public void updateMain(String type, String id, String parentId, String childId) {
        IntegratedDocumentDTO document = documents.get(id);
        document.setType(type);
        document.setParentId(parentId);
        document.setChildId(childId);
    }

    @Override
    public void delMain(String type, String id, String parentId, String childId) {
        documents.removeIf(d -> d.getId().equals(id) && Objects.equals(d.getType(), type));
    }

    @Override
    public void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
        data.put(integratedBusinessDataDTO);
    }

    @Override
    public void deleteIntegratedData(String businessId, String modules, String businessDataType) {
        data.removeIf(d -> d.getBusinessId().equals(businessId) && d.getModules().equals(modules)
                && d.getBusinessDataType().equals(businessDataType));
    }
}
