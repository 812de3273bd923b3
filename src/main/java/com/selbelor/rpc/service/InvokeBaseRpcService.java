/*
 * Declares one wide set of base calls. They cover template maps and defaults, dictionary, table
 * dictionary and i18n look-ups, code numbering, purchase and sale attachments and attachment
 * demands, integrated documents, tax, interface and connector configuration, email, system and
 * company settings, Excel task records, message records and file storage. Many methods repeat
 * signatures from TemplateRpcService, the attachment interfaces, IntegratedDocumentAPIService and
 * TenantParamConfigRpcService, often under a prefixed name. AttachmentDocumentTest fixes the
 * results expected from the attachment, demand and integrated document calls.
 */
package com.selbelor.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface InvokeBaseRpcService {

    /**
     * Same three keys as TemplateRpcService.getHeadDictMap; the overload below adds a groupCode,
     * as do the two getItemDictMap forms.
     */
    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * Takes the same three keys as getDefaultVauleMap further down and
     * TemplateRpcService.getDefaultValueMap.
     */
    Map<String, String> getHeadDefaultValuetMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion);

    Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode);

    /**
     * These two go opposite ways within one dictionary code and elsAccount: the first is given a
     * value, the second a text.
     */
    String queryDictTextByKey(String code, String value, String elsAccount);

    String queryDictCodeByText(String code, String text, String elsAccount);

    /**
     * Takes a table with text and value names and a filterSql string, and returns one text for the
     * given key; the next call returns the whole filtered list as DictDTO objects.
     */
    String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql);

    List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql);

    String getI18nValue(String i18nKey, String defaultValue);

    JSONObject findAllListCache(String tenant, String language);

    List<I18nDTO> findI18Key(String tenant, String i18Key);

    List<I18nDTO> initI18Key();

    /**
     * Numbering comes in three forms: this one, one adding an elsAccount, and getNextCodes, which
     * asks for size codes at once for the same codeType and business object.
     */
    String getNextCode(String codeType, Object businessObj);

    String getNextCode(String codeType, Object businessObj, String elsAccount);

    /**
     * Purchase attachment demands by main id; addPurchaseAttachmentDemandBatch further down is the
     * form AttachmentDocumentTest uses, with head id and business type given as arguments.
     */
    List<PurchaseAttachmentDemandDTO> selectPurchaseAttachmentDemandByMainId(String id);

    void insertPurchaseAttachmentDemandBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList);

    void deletePurchaseAttachmentDemandByMainId(String id);

    List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainId(String id);

    /**
     * Takes main ids; in AttachmentDocumentTest a1 and a2 sit under H and a3 under K, so H and K
     * together give three rows.
     */
    List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainIds(List<String> ids);

    /**
     * Takes attachment ids, not main ids: the test passes a1 and expects exactly one file back,
     * carrying a1's latest name.
     */
    List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids);

    List<SaleAttachmentDTO> listSaleFiles(List<String> ids);

    /**
     * The test expects a result that starts with tempContextUrl, a slash, filePath and then
     * ?sign=, with the signature text itself unchecked.
     */
    String getSignature(String saveType, String filePath, String tempContextUrl);

    void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentList);

    void deletePurchaseAttachmentByMainId(String id);

    /**
     * Only rows of that main id with the matching businessType go: deleting contract under H
     * leaves a1, filed as order, in place.
     */
    void deletePurchaseAttachmentByMainIdAndBusinessType(String id, String businessType);

    List<SaleAttachmentDemandDTO> selectSaleAttachmentDemandByMainId(String id);

    void insertSaleAttachmentDemandBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList);

    void deleteSaleAttachmentDemandByMainId(String id);

    List<SaleAttachmentDTO> selectSaleAttachmentByMainId(String id);

    void insertSaleAttachmentBatchSomeColumn(List<SaleAttachmentDTO> attachmentList);

    void deleteSaleAttachmentByMainId(String id);

    /**
     * The test passes true for head H and then finds the renamed a1 among the sale attachments
     * under the same head id, so the main id carries over.
     */
    void sendPurchaseFile(AttachmentSendDTO sendDTO, boolean sendAllFlag);

    /**
     * After every purchase row of H is deleted, the test calls this for H and expects no sale
     * attachments left there.
     */
    void updateSaleFile(AttachmentSendDTO sendDTO);

    /**
     * Takes the same AttachmentSendDTO as sendPurchaseFile but no flag.
     */
    void sendSaleFile(AttachmentSendDTO sendDTO);

    /**
     * Returns PurchaseAttachmentDTO objects for one sale main id; the test renames s1 under S to
     * quote-v2.pdf and expects exactly that name back.
     */
    List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId);

    void updatePurchaseAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void deletePurchaseAttachmentByBatchId(List<String> ids);

    ElsInitialTableDTO selectElsInitialTableOne(String relationId);

    List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount);

    ElsInitialTableDTO selectElsInitialTableOne(String relationId, String businessType);

    void addElsInitialTable(ElsInitialTableDTO initialTableDTO);

    Map<String, String> getDefaultVauleMap(String elsAccount, String templateNumber, String templateVersion);

    /**
     * The demands need not carry their own head id or business type: the test adds one with
     * neither set, then reads it back under headId with business type order.
     */
    void addPurchaseAttachmentDemandBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType);

    /**
     * idMap values name sale main ids: the test maps supplierA to SA and then finds a sale demand
     * with the same file type under SA.
     */
    void sendPurchaseAttachmentDemandDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap);

    /**
     * Unlike the other template calls here, templateVersion is an int.
     */
    List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion);

    void add(ElsBusinessTransferHisDTO hisDTO);

    TemplateHeadDTO getTemplateConfig(String elsAccount, String templateNumber, String templateVersion);

    /**
     * Single-row inserts and updates for each side; the test updates with a freshly built DTO that
     * only shares a1's id and expects the stored row renamed.
     */
    void insertPurchaseAttachment(PurchaseAttachmentDTO attachmentDTO);

    void insertSaleAttachment(SaleAttachmentDTO attachmentDTO);

    void updatePurchaseAttachment(PurchaseAttachmentDTO attachmentDTO);

    void updateSaleAttachment(SaleAttachmentDTO attachmentDTO);

    void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * The test passes a one-item list to rename s1 after its insert.
     */
    void updateSaleAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList);

    List<String> getNextCodes(String codeType, Object businessObj, int size);

    Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue);

    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    List<ElsTaxDTO> getElsTaxByCode(List<String> taxCode);

    Map<String, BigDecimal> getAllTax(String purchaseElsAccount);

    String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount);

    String[] autoPoiQueryDict(String dictCode, String dictText, String dictValue);

    /**
     * These three return Excel VO types, while TemplateRpcService and UserColumnRpcService return
     * DTOs for the same parameters.
     */
    List<ExcelUserColumnDefineVO> getUserColumnDefine(String userId, String tableCode);

    List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount);

    ExcelTemplateHeadVO selectVoById(String templateId);

    String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);

    void addStatusLog(String businessId, String status, String businessType, String operateType);

    List<ElsStatusLogDTO> listStatusLog(String businessId);

    /**
     * Same signature as SrmToIPaasRpcService.callIPaasInterface.
     */
    JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode);

    /**
     * Overloaded with a form that adds a companyCode.
     */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode);

    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode);

    ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode);

    List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups);

    EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint);

    String getIpaasInterfaceCode(String srmInterfaceCode);

    List<TemplateHeadDTO> getTemplateByType(String businessType);

    List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode);

    /**
     * Same signatures as IntegratedDocumentAPIService, with updateMain and delMain renamed to
     * updateIntegratedDocumentMain and delIntegratedDocumentMain.
     */
    void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO);

    void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    /**
     * The test links E to parent D with a null child id, then reads E's parent through getById
     * after moving it.
     */
    void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId);

    /**
     * Returns null for a deleted document, and an empty data list, not null, once its data are
     * removed.
     */
    IntegratedDocumentDTO getById(String id);

    List<IntegratedDocumentDTO> ListByIds(List<String> ids);

    void updateIntegratedDocumentMain(String type, String id, String parentId, String childId);

    void delIntegratedDocumentMain(String type, String id, String parentId, String childId);

    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    ElsEmailConfigDTO getEmailConfig(String elsAccount);

    List<DictDTO> findOpenbusinessType();

    SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode);

    List<String> getSupplierListByElsAccount(String elsAccount);

    List<String> getPurchaseListByElsAccount(String elsAccount);

    ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode);

    ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode);

    void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO);

    /**
     * Same parameters as TenantParamConfigRpcService.getConfigByCode.
     */
    String getTenantParamConfigByCode(String elsAccount, String configCode);

    void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    /**
     * Message records are saved with account, id, body and group, then updated and read by msgId
     * alone.
     */
    void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup);

    void updateRecord(String msgId, String msgStatus, String errorInfo);

    String getMsgStatusById(String msgId);

    /**
     * The test saves one entry, changes only its data text and updates it, then expects exactly
     * one entry holding the new text.
     */
    void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    /**
     * Takes the three fields a data entry is saved with; after this delete the test expects an
     * empty data list.
     */
    void deleteIntegratedData(String businessId, String modules, String businessDataType);

    /**
     * The expiry date is a String, the same type LicenseDTO uses.
     */
    void sendLicenseAlert(String ccEmail, String expireDate);

    void deletePurchaseAttachmentByMainIds(List<String> headIds);

    ConnectorConfigDTO loadConnectorConfig(String connectorConfigId);

    ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion);

    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId);

    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId);

    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId);

    ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode);

    List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String mappingTable);

    String uploadFiles(byte[] bytes, String remothPath, String documentName);

    String uploadFiles(byte[] bytes, String remothPath, String documentName, String type);

    StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type);

    String getRealPath(String path, String type, boolean safe);

    BackgroundFileTaskDTO getExportTask(String taskId);

    void updateExportTaskById(BackgroundFileTaskDTO taskDTO);

    void pullData(String interfaceCode, JSONObject param);

    JSONObject getQueryParam(JSONObject obj);

    ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode);

    ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode);

    ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO);

    void clearRecord(int days);

    void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS);

    ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode);

    List<ExcelDetailDTO> loadExcelConfig(String excelCode);

    /**
     * Takes attachment ids: after deleting main id S, the test expects nothing back for s1.
     */
    List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids);
}
