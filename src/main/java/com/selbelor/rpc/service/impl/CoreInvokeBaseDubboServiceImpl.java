/*
 * Implements InvokeBaseRpcService as a thin facade over remote Dubbo services for templates,
 * dictionaries, i18n, code numbering, purchase and sale attachments, tax rates, integrated
 * documents, email, MQ records, files and connector settings. Most methods forward their arguments
 * unchanged to one injected reference and return its result as is. The table-dictionary lookups
 * and checkExist differ: they pick the remote service per call by looking the table name up in a
 * config map and asking DubboRealReferenceUtil for the matching reference. Four of the dictionary
 * lookups also read Redis first and skip the remote call when a cached value is found.
 */
package com.selbelor.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.api.service.DuplicateRpcService;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.excel.rpc.service.ExcelInvokeDictRpcService;
import com.selbelor.common.model.DictModel;
import com.selbelor.common.util.DubboRealReferenceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.DictConfig;
import com.selbelor.config.DuplicateConfig;
import com.selbelor.config.mybatis.TenantContext;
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
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.dto.UserColumnDefineDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.MqRecordRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.base.api.service.TenantParamConfigRpcService;
import com.selbelor.modules.base.api.service.UserColumnRpcService;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.api.service.IntegratedDocumentAPIService;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton whose fields are all injected references, so concurrent calls share no
 * mutable state held by this class.
 */
@Slf4j
@Service
public class CoreInvokeBaseDubboServiceImpl implements InvokeBaseRpcService {

    /**
     * Template service behind the dictionary maps, default values, column lists and template
     * heads; it uses the default reference settings, unlike baseDictDubboService.
     */
    @DubboReference
    private TemplateRpcService templateDubboService;

    /**
     * check = false lets the application start even when no provider is up yet, and the group
     * picks a specific provider group for the fixed dictionary calls; it is not used for the
     * per-table lookups.
     */
    @DubboReference(check = false,group = "baseDictDubboServiceImpl")
    private DictRpcService baseDictDubboService;

    /**
     * Shared base service behind most forwarding methods here: i18n, numbering, status logs,
     * interface and connector settings, export tasks and dictionary items.
     */
    @DubboReference
    private BaseRpcService baseRpcService;

    @DubboReference
    private IntegratedDocumentAPIService integratedDocumentAPIService;

    @DubboReference
    private ElsInitialTableRpcService elsInitialTableRpcService;

    @DubboReference
    private ElsBusinessTransferHisRpcService elsBusinessTransferHisRpcService;

    /**
     * Resolves dictionary and duplicate-check services at call time from a type string, so tables
     * can be served by different remote providers.
     */
    @Resource
    private DubboRealReferenceUtil dubboRealReferenceUtil;

    /**
     * Its getType() map is read with a table name as key to choose which dictionary service
     * answers a table lookup.
     */
    @Resource
    private DictConfig dictConfig;
    /**
     * Its getType() map is keyed by table name and picks the remote service that checkExist asks.
     */
    @Resource
    private DuplicateConfig duplicateConfig;


    @DubboReference
    private PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService;

    @DubboReference
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    @DubboReference
    private SaleAttachmentDemandRpcService saleAttachmentDemandRpcService;
    
    @DubboReference
    private SaleAttachmentRpcService saleAttachmentRpcService;

    @DubboReference
    private ElsTaxRpcService elsTaxRpcService;

    @DubboReference
    private ExcelInvokeDictRpcService excelInvokeDictRpcService;

    @DubboReference
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @DubboReference
    private UserColumnRpcService userColumnRpcService;

    @DubboReference
    private SrmToIPaasRpcService srmToIPaasRpcService;

    @DubboReference
    private IpaasConfigApiRpcService ipaasConfigApiRpcService;

    @DubboReference
    private ElsEmailConfigRpcService elsEmailConfigRpcService;

    @DubboReference
    private TenantParamConfigRpcService tenantParamConfigRpcService;

    @DubboReference
    private MqRecordRpcService mqRecordRpcService;

    /**
     * Remote file storage service behind uploadFiles, storeFile and getRealPath.
     */
    @DubboReference
    private FileRpcService fileRpcService;
    /**
     * Used only for reads by the four table-dictionary lookups; nothing in this class writes those
     * cache entries.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Dictionary mapping for the template's head fields, looked up by account, template number and
     * version.
     */
    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateDubboService.getHeadDictMap(elsAccount, templateNumber, templateVersion);
    }

    /**
     * Calls the same remote method as getDefaultVauleMap, so both return the same map for the same
     * arguments.
     */
    @Override
    public Map<String, String> getHeadDefaultValuetMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateDubboService.getDefaultValueMap(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateDubboService.getItemDictMap(elsAccount, templateNumber, templateVersion);
    }

    /**
     * Same lookup narrowed by groupCode; the three-argument overload passes no group.
     */
    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
        return templateDubboService.getHeadDictMap(elsAccount, templateNumber, templateVersion, groupCode);
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
        return templateDubboService.getItemDictMap(elsAccount, templateNumber, templateVersion, groupCode);
    }

    /**
     * Goes to the fixed dictionary group, not to the per-table service chosen for table
     * dictionaries.
     */
    @Override
    public String queryDictTextByKey(String code, String value, String elsAccount) {
        return baseDictDubboService.queryDictTextByKey(code, value, elsAccount);
    }

    /**
     * Reverse of queryDictTextByKey: finds the stored code for a display text within the given
     * dictionary code.
     */
    @Override
    public String queryDictCodeByText(String code, String text, String elsAccount) {
        return baseDictDubboService.queryDictCodeByText(code, text, elsAccount);
    }

    /**
     * Resolves one key of a table dictionary to text, trying Redis first and the per-table remote
     * service on a miss. The key has the form sys:cache:dict:account:table:text:value:filterSql; a
     * null filterSql appends the word null, so account 100000, table t, text name, value code and
     * no filter give sys:cache:dict:100000:t:name:code:null.
     */
    @Override
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {

        StringBuilder redisKey = new StringBuilder("sys:cache:dict");
        redisKey.append(":").append(elsAccount)
                .append(":").append(table)
                .append(":").append(text)
                .append(":").append(value)
                .append(":").append(filterSql);
        // The cached entry is expected to be a list of DictModel; a missing entry or an empty list
        // falls through to the remote call.
        List<DictModel> resultList = (List<DictModel>) redisUtil.get(redisKey.toString());
        if (CollectionUtil.isNotEmpty(resultList)){
            String result = "";
            // Takes the first entry whose value equals key and returns value_text; with cached
            // A/Apple and B/Banana, key B gives B_Banana and key C matches nothing.
            for (DictModel model : resultList) {
                if (model != null && StrUtil.isNotBlank(model.getValue()) && model.getValue().equals(key)) {
                    result = model.getValue() + "_" + model.getText();
                    break;
                }
            }
            // A single-entry list with no match still returns that entry's bare text: cached
            // A/Apple with key C gives Apple. With two or more entries and no match, the result is
            // the empty string.
            if (resultList.size() == 1 && StrUtil.isBlank(result)) {
                result =  resultList.get(0).getText();
            }
            return result;
        }

        // On a cache miss the table name picks the service type; when no service resolves, the
        // caller gets an empty string, not null.
        DictRpcService dictDubboService = this.dubboRealReferenceUtil.getDictDubboService(dictConfig.getType().get(table));
        if (dictDubboService == null) {
            return "";
        }
        return dictDubboService.queryTableDictTextByFilterSql(elsAccount, key, table, text, value, filterSql);
    }

    /**
     * List form of the table-dictionary lookup, using the same cache key layout as
     * queryTableDictTextByFilterSql, so both read the same cached list.
     */
    @Override
    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {

        StringBuilder redisKey = new StringBuilder("sys:cache:dict");
        redisKey.append(":").append(elsAccount)
                .append(":").append(table)
                .append(":").append(text)
                .append(":").append(value)
                .append(":").append(filterSql);
        List<DictModel> result = (List<DictModel>) redisUtil.get(redisKey.toString());
        if (CollectionUtil.isNotEmpty(result)){
            // Cached DictModel entries are copied into new DictDTO objects, so callers get the DTO
            // type whether the data came from the cache or from the remote service.
            return SysUtil.copyProperties(result,DictDTO.class);
        }

        DictRpcService dictDubboService = this.dubboRealReferenceUtil.getDictDubboService(dictConfig.getType().get(table));
        // Returns null here, unlike the text lookups, which return an empty string when no service
        // resolves.
        if (dictDubboService == null) {
            return null;
        }
        return dictDubboService.queryTableDictListByFilterSql(elsAccount, table, text, value, filterSql);
    }

    /**
     * Translation of i18nKey, with defaultValue passed on for the remote side to use.
     */
    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        return baseRpcService.getI18nValue(i18nKey, defaultValue);
    }

    /**
     * Whole translation table of one tenant and language, returned as a single JSON object.
     */
    @Override
    public JSONObject findAllListCache(String tenant, String language) {
        return baseRpcService.findAllListCache(tenant, language);
    }

    @Override
    public List<I18nDTO> findI18Key(String tenant, String i18Key) {
        return baseRpcService.findI18Key(tenant, i18Key);
    }

    /**
     * Takes no tenant or key; what it loads is decided by the remote side.
     */
    @Override
    public List<I18nDTO> initI18Key() {
        return baseRpcService.initI18Key();
    }

    /**
     * Next business code of codeType for businessObj; the overload below names the account
     * explicitly.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType,businessObj);
    }

    @Override
    public String getNextCode(String codeType, Object businessObj, String elsAccount) {
        return baseRpcService.getNextCode(codeType, businessObj, elsAccount);
    }

    /**
     * Attachment demands of one main document, selected by its id.
     */
    @Override
    public List<PurchaseAttachmentDemandDTO> selectPurchaseAttachmentDemandByMainId(String id) {
        return purchaseAttachmentDemandRpcService.selectByMainId(id);
    }

    /**
     * Batch insert of the given demand rows; the column choice is made by the remote service.
     */
    @Override
    public void insertPurchaseAttachmentDemandBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList) {
        purchaseAttachmentDemandRpcService.insertBatchSomeColumn(attachmentList);
    }

    @Override
    public void deletePurchaseAttachmentDemandByMainId(String id) {
        purchaseAttachmentDemandRpcService.deleteByMainId(id);
    }

    @Override
    public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainId(String id) {
        return purchaseAttachmentRpcService.selectByMainId(id);
    }

    /**
     * Batch form of selectPurchaseAttachmentByMainId, taking several main ids in one call.
     */
    @Override
    public List<PurchaseAttachmentDTO> selectPurchaseAttachmentByMainIds(List<String> ids) {
        return purchaseAttachmentRpcService.selectByMainIds(ids);
    }

    @Override
    public List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> ids) {
        return purchaseAttachmentRpcService.listPurchaseFiles(ids);
    }
    
    /**
     * Sale counterpart of listPurchaseFiles, served by the sale attachment service.
     */
    @Override
    public List<SaleAttachmentDTO> listSaleFiles(List<String> ids) {
    	return saleAttachmentRpcService.listSaleFiles(ids);
    }

    /**
     * Signature for a stored file, computed by the purchase attachment service from the save type,
     * path and context URL.
     */
    @Override
    public String getSignature(String saveType, String filePath, String tempContextUrl) {
        return purchaseAttachmentRpcService.getSignature(saveType, filePath, tempContextUrl);
    }

    @Override
    public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentDTO> attachmentList) {
        purchaseAttachmentRpcService.insertBatchSomeColumn(attachmentList);
    }

    @Override
    public void deletePurchaseAttachmentByMainId(String id) {
        purchaseAttachmentRpcService.deleteByMainId(id);
    }

    /**
     * Narrower delete that also filters on businessType, so other business types under the same
     * main id are kept.
     */
    @Override
    public void deletePurchaseAttachmentByMainIdAndBusinessType(String id, String businessType) {
        purchaseAttachmentRpcService.deleteByMainIdAndBusinessType(id, businessType);
    }

    @Override
    public List<SaleAttachmentDemandDTO> selectSaleAttachmentDemandByMainId(String id) {
        return saleAttachmentDemandRpcService.selectByMainId(id);
    }

    @Override
    public void insertSaleAttachmentDemandBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList) {
        saleAttachmentDemandRpcService.insertBatchSomeColumn(attachmentList);
    }

    @Override
    public void deleteSaleAttachmentDemandByMainId(String id) {
        saleAttachmentDemandRpcService.deleteByMainId(id);
    }

    @Override
    public List<SaleAttachmentDTO> selectSaleAttachmentByMainId(String id) {
        return saleAttachmentRpcService.selectByMainId(id);
    }

    @Override
    public void insertSaleAttachmentBatchSomeColumn(List<SaleAttachmentDTO> attachmentList) {
        saleAttachmentRpcService.insertBatchSomeColumn(attachmentList);
    }

    @Override
    public void deleteSaleAttachmentByMainId(String id) {
        saleAttachmentRpcService.deleteByMainId(id);
    }

    /**
     * sendAllFlag is passed through to the purchase service's sendFile.
     */
    @Override
    public void sendPurchaseFile(AttachmentSendDTO sendDTO, boolean sendAllFlag) {
        purchaseAttachmentRpcService.sendFile(sendDTO, sendAllFlag);
    }

    /**
     * Handled by the purchase attachment service, not the sale one, even though the method names
     * sale files.
     */
    @Override
    public void updateSaleFile(AttachmentSendDTO sendDTO) {
        purchaseAttachmentRpcService.updateSaleFile(sendDTO);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO sendDTO) {
        saleAttachmentRpcService.sendFile(sendDTO);
    }

    /**
     * Served by the sale attachment service, which returns purchase-side attachment DTOs for the
     * given main id.
     */
    @Override
    public List<PurchaseAttachmentDTO> toPurchaseAttachment(String mainId) {
        return saleAttachmentRpcService.toPurchaseAttachment(mainId);
    }

    /**
     * Same remote call as updateAttachmentBatchById below; both entry points update purchase
     * attachments by id.
     */
    @Override
    public void updatePurchaseAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseAttachmentRpcService.updateAttachmentBatchById(purchaseAttachmentList);
    }

    @Override
    public void deletePurchaseAttachmentByBatchId(List<String> ids) {
        purchaseAttachmentRpcService.deleteByBatchId(ids);
    }

    /**
     * One initial-table record by relation id; the overload below also filters on businessType.
     */
    @Override
    public ElsInitialTableDTO selectElsInitialTableOne(String relationId) {
        return elsInitialTableRpcService.selectOne(relationId);
    }

    /**
     * Dictionary items by code through the base service, not through baseDictDubboService.
     */
    @Override
    public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
        return baseRpcService.queryDictItemsByCode(dictCode, elsAccount);
    }

    @Override
    public ElsInitialTableDTO selectElsInitialTableOne(String relationId, String businessType) {
        return elsInitialTableRpcService.selectOne(relationId, businessType);
    }

    @Override
    public void addElsInitialTable(ElsInitialTableDTO initialTableDTO) {
        elsInitialTableRpcService.add(initialTableDTO);
    }

    @Override
    public Map<String, String> getDefaultVauleMap(String elsAccount, String templateNumber, String templateVersion) {
        return templateDubboService.getDefaultValueMap(elsAccount, templateNumber, templateVersion);
    }

    /**
     * Adds demands under headId for a business type; the headId and businessType arguments are
     * passed on beside the list.
     */
    @Override
    public void addPurchaseAttachmentDemandBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType) {
        purchaseAttachmentDemandRpcService.addBatch(demandList, headId, businessType);
    }

    /**
     * idMap is handed to the remote sendDemand together with the demand list, head id and business
     * type.
     */
    @Override
    public void sendPurchaseAttachmentDemandDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap) {
        purchaseAttachmentDemandRpcService.sendDemand(demandList, headId, businessType, idMap);
    }

    /**
     * templateVersion is an int here, while the other template calls take it as a String.
     */
    @Override
    public List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion) {
        return templateDubboService.getColumnByNumber(templateNumber, templateVersion);
    }

    /**
     * Stores one business transfer history record.
     */
    @Override
    public void add(ElsBusinessTransferHisDTO hisDTO) {
        elsBusinessTransferHisRpcService.add(hisDTO);
    }

    @Override
    public TemplateHeadDTO getTemplateConfig(String elsAccount, String templateNumber, String templateVersion) {
        return templateDubboService.getConfig(elsAccount, templateNumber, templateVersion);
    }

    @Override
    public void insertPurchaseAttachment(PurchaseAttachmentDTO attachmentDTO) {
        purchaseAttachmentRpcService.insert(attachmentDTO);
    }

    @Override
    public void insertSaleAttachment(SaleAttachmentDTO attachmentDTO) {
        saleAttachmentRpcService.insert(attachmentDTO);
    }

    @Override
    public void updatePurchaseAttachment(PurchaseAttachmentDTO attachmentDTO) {
        purchaseAttachmentRpcService.updateById(attachmentDTO);
    }

    @Override
    public void updateSaleAttachment(SaleAttachmentDTO attachmentDTO) {
        saleAttachmentRpcService.updateById(attachmentDTO);
    }


    @Override
    public void updateAttachmentBatchById(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseAttachmentRpcService.updateAttachmentBatchById(purchaseAttachmentList);
    }

    @Override
    public void updateSaleAttachmentBatchById(List<SaleAttachmentDTO> saleAttachmentList) {
        saleAttachmentRpcService.updateAttachmentBatchById(saleAttachmentList);
    }

    /**
     * Batch form of getNextCode returning size codes in one remote call.
     */
    @Override
    public List<String> getNextCodes(String codeType, Object businessObj, int size) {
        return baseRpcService.getNextCodes(codeType, businessObj, size);
    }

    /**
     * Duplicate check routed by table name through duplicateConfig, like the dictionary lookups.
     * When no service resolves the result is a null Boolean, so callers that unbox it must handle
     * null first.
     */
    @Override
    public Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue){

        DuplicateRpcService duplicateRpcService = this.dubboRealReferenceUtil.getDuplicateDubboService(duplicateConfig.getType().get(tableName));
        if (duplicateRpcService == null) {
            return null;
        }
        return duplicateRpcService.checkExist(dataId, tableName, fieldName, fieldValue);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return templateDubboService.getDefaultTemplateByType(businessType);
    }

    /**
     * Takes the account from TenantContext.getTenant() rather than a parameter, so it must run
     * where the tenant context is set; getAllTax below takes the account explicitly.
     */
    @Override
    public List<ElsTaxDTO> getElsTaxByCode(List<String> taxCode) {
        return elsTaxRpcService.getElsTaxByCode(TenantContext.getTenant(), taxCode);
    }
    
    @Override
    public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
        return elsTaxRpcService.getAllTax(purchaseElsAccount);
    }

    /**
     * Excel variant that caches a single String. Its key has no separator after the prefix and
     * none between table, text and filterSql: account 100000, table t, text name and filter x=1
     * give sys:cache:dict100000:tnamex=1, which is a different entry from the list cache above.
     */
    @Override
    public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount) {

        StringBuilder redisKey = new StringBuilder("sys:cache:dict").append(elsAccount).append(":").append(table).append(text).append(filterSql);
        String value = (String) redisUtil.get(redisKey.toString());
        // A missing or empty cached string falls through to the remote lookup.
        if (CharSequenceUtil.isNotEmpty(value)){
            return value;
        }

        DictRpcService dictDubboService = this.dubboRealReferenceUtil.getDictDubboService(dictConfig.getType().get(table));
        if (dictDubboService == null) {
            return "";
        }
        return dictDubboService.queryTableDictTextByFilterSqlForExcel(table, text, filterSql, elsAccount);
    }

    /**
     * Delegates unchanged; the meaning of the returned array is decided by the remote side.
     */
    @Override
    public String[] autoPoiQueryDict(String dictCode, String dictText, String dictValue) {
        return excelInvokeDictRpcService.autoPoiQueryDict(dictCode, dictText, dictValue);
    }

    /**
     * Converts the user's column definitions from DTOs to the Excel VO type with Hutool's
     * Convert.toList.
     */
    @Override
    public List<ExcelUserColumnDefineVO> getUserColumnDefine(String userId, String tableCode){
        List<UserColumnDefineDTO> userColumnDefine = userColumnRpcService.getUserColumnDefine(userId, tableCode);
        return Convert.toList(ExcelUserColumnDefineVO.class, userColumnDefine);
    }

    /**
     * Template config items for one number-version and item group, converted to the Excel VO type.
     */
    @Override
    public List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount) {
        List<TemplateConfigItemDTO> itemDTOList = templateDubboService.selectNumberVersionAndCode(numberVersion, itemGroupCode, elsAccount);
        return Convert.toList(ExcelTemplateConfigItemVO.class,itemDTOList);
    }

    /**
     * Single template head converted with Hutool's Convert.convert into the Excel VO type.
     */
    @Override
    public ExcelTemplateHeadVO selectVoById(String templateId) {
        TemplateHeadDTO dto = templateDubboService.selectVoById(templateId);
        return Convert.convert(ExcelTemplateHeadVO.class, dto);
    }

    /**
     * Looks up dictionary items by value with a Redis check first. The cache key has the form
     * sys:cache:dict plus account, a colon, then table, code and filterSql joined with no
     * separators; text and val are not part of it.
     */
    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount) {

        // A blank elsAccount falls back to the current tenant, but only for the cache key; the
        // remote call below still receives the original elsAccount.
        String dictElsAccount = StrUtil.isBlank(elsAccount)?TenantContext.getTenant():elsAccount;

        StringBuilder redisKey = new StringBuilder("sys:cache:dict").append(dictElsAccount).append(":").append(table).append(code).append(filterSql);
        String value = (String) redisUtil.get(redisKey.toString());
        if (CharSequenceUtil.isNotEmpty(value)){
            return value;
        }
        DictRpcService dictDubboService = this.dubboRealReferenceUtil.getDictDubboService(dictConfig.getType().get(table));
        if (dictDubboService == null) {
            return "";
        }
        return dictDubboService.queryTableDictItemsByValue(table, text, code, filterSql, val, elsAccount);
    }

    /**
     * Appends one status change of a business document; listStatusLog reads them back by
     * businessId.
     */
    @Override
    public void addStatusLog(String businessId, String status, String businessType, String operateType) {
        baseRpcService.addStatusLog(businessId, status, businessType, operateType);
    }

    @Override
    public List<ElsStatusLogDTO> listStatusLog(String businessId) {
        return baseRpcService.listStatusLog(businessId);
    }

    /**
     * Passes the JSON payload to the iPaaS bridge service and returns its JSON reply unchanged.
     */
    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        return srmToIPaasRpcService.callIPaasInterface(data, service, interfaceCode);
    }

    @Override
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode) {
        return baseRpcService.getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode);
    }

    /**
     * Same config lookup narrowed by companyCode.
     */
    @Override
    public CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode) {
        return baseRpcService.getCompanyInterfaceConfigByCode(elsAccount, srmInterfaceCode, companyCode);
    }

    @Override
    public ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode) {
        return baseRpcService.getBusinessRule(elsAccount, businessType, itemCode);
    }

    @Override
    public List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups) {
        return baseRpcService.findSensitiveFieldByGroup(elsAccount, groups);
    }

    /**
     * Enhancement configuration for one account and enhancement point.
     */
    @Override
    public EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint) {
        return baseRpcService.findEnhanceConfig(elsAccount, enhancePoint);
    }

    /**
     * Maps an internal interface code to the code used on the iPaaS side.
     */
    @Override
    public String getIpaasInterfaceCode(String srmInterfaceCode) {
        return ipaasConfigApiRpcService.getIpaasInterfaceCode(srmInterfaceCode);
    }

    @Override
    public List<TemplateHeadDTO> getTemplateByType(String businessType) {
        return templateDubboService.getTemplateByType(businessType);
    }

    /**
     * Item-level interface config, while getCompanyInterfaceConfigByCode returns the head.
     */
    @Override
    public List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode) {
        return baseRpcService.getConfig(elsAccount, srmInterfaceCode);
    }

    /**
     * Integrated document and data writes all go to integratedDocumentAPIService.
     */
    @Override
    public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO) {
        integratedDocumentAPIService.saveIntegratedDocument(integratedDocumentDTO);
    }

    @Override
    public void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
        integratedDocumentAPIService.saveIntegratedData(integratedBusinessDataDTO);
    }

    /**
     * Links a record to its parent and child ids under the given module and type.
     */
    @Override
    public void saveIntegratedBusinessDataLinks(String elsAccount, String module, String type, String id, String parentId, String childId) {
        integratedDocumentAPIService.saveIntegratedBusinessDataLinks(elsAccount, module, type, id, parentId, childId);
    }

    @Override
    public IntegratedDocumentDTO getById(String id) {
        return integratedDocumentAPIService.getById(id);
    }

    @Override
    public List<IntegratedDocumentDTO> ListByIds(List<String> ids) {
        return integratedDocumentAPIService.ListByIds(ids);
    }

    /**
     * updateMain and delMain take the same type, id, parentId and childId arguments.
     */
    @Override
    public void updateIntegratedDocumentMain(String type, String id, String parentId, String childId) {
        integratedDocumentAPIService.updateMain(type, id, parentId, childId);
    }

    @Override
    public void delIntegratedDocumentMain(String type, String id, String parentId, String childId) {
        integratedDocumentAPIService.delMain(type, id, parentId, childId);
    }

    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfigs(elsAccount);
    }

    /**
     * Singular form of getEmailConfigs, left to the remote side to choose which config is
     * returned.
     */
    @Override
    public ElsEmailConfigDTO getEmailConfig(String elsAccount) {
        return elsEmailConfigRpcService.getEmailConfig(elsAccount);
    }

    @Override
    public List<DictDTO> findOpenbusinessType() {
        return baseRpcService.findOpenbusinessType();
    }

    @Override
    public SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode) {
        return supplierMasterDataRpcService.getSupplierInvitationCodeInfoByCode(invitationCode);
    }

    /**
     * Returns the list from the remote listSupplierMasterData call.
     */
    @Override
    public List<String> getSupplierListByElsAccount(String elsAccount) {
        return supplierMasterDataRpcService.listSupplierMasterData(elsAccount);
    }

    /**
     * Returns the list from the remote getSupplierElsAccount call.
     */
    @Override
    public List<String> getPurchaseListByElsAccount(String elsAccount) {
        return supplierMasterDataRpcService.getSupplierElsAccount(elsAccount);
    }

    /**
     * System setting for one account and item code; getElsCompanySetByElsAccountAndItemCode below
     * does the same for company settings.
     */
    @Override
    public ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        return baseRpcService.getElsSystemSetByElsAccountAndItemCode(elsAccount, itemCode);
    }

    @Override
    public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        return baseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, itemCode);
    }

    @Override
    public void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO) {
        baseRpcService.addElsCompanySet(elsCompanySetDTO);
    }

    /**
     * Raw string value of one tenant parameter.
     */
    @Override
    public String getTenantParamConfigByCode(String elsAccount, String configCode) {
        return tenantParamConfigRpcService.getConfigByCode(elsAccount, configCode);
    }

    /**
     * Records a background task for an import with errors, keyed by id and account.
     */
    @Override
    public void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        baseRpcService.saveImportErrorTask(excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    /**
     * Export counterpart; the export parameters travel with the task as JSON.
     */
    @Override
    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        baseRpcService.saveExportTask(exportParams, excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    /**
     * MQ message bookkeeping: saveRecord stores a message, updateRecord sets its status and error,
     * getMsgStatusById reads the status back.
     */
    @Override
    public void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup) {
        mqRecordRpcService.saveRecord(elsAccount, msgId, msgBody, msgGroup);
    }

    @Override
    public void updateRecord(String msgId, String msgStatus, String errorInfo) {
        mqRecordRpcService.updateRecord(msgId, msgStatus, errorInfo);
    }

    @Override
    public String getMsgStatusById(String msgId) {
        return mqRecordRpcService.getMsgStatusById(msgId);
    }

    @Override
    public void updateIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO) {
        integratedDocumentAPIService.updateIntegratedData(integratedBusinessDataDTO);
    }

    @Override
    public void deleteIntegratedData(String businessId, String modules, String businessDataType) {
        integratedDocumentAPIService.deleteIntegratedData(businessId, modules, businessDataType);
    }

    /**
     * Sends a licence expiry notice, copying ccEmail.
     */
    @Override
    public void sendLicenseAlert(String ccEmail, String expireDate) {
        elsEmailConfigRpcService.sendLicenseAlert(ccEmail, expireDate);
    }

    @Override
    public void deletePurchaseAttachmentByMainIds(List<String> headIds) {
        purchaseAttachmentRpcService.deleteByMainIds(headIds);
    }

    /**
     * Connector configuration by id; the overload below finds it by account, system code and
     * version.
     */
    @Override
    public ConnectorConfigDTO loadConnectorConfig(String connectorConfigId) {
        return baseRpcService.loadConnectorConfig(connectorConfigId);
    }

    @Override
    public ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion) {
        return baseRpcService.loadConnectorConfig(elsAccount, systemCode, systemVersion);
    }

    /**
     * Field mappings for one interface; the next overload also filters on beanName.
     */
    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId) {
        return baseRpcService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, headId);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId) {
        return baseRpcService.findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, beanName, headId);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId) {
        return baseRpcService.findByElsAccountAndSrmInterfaceCodeAndTable(elsAccount, srmInterfaceCode, headId);
    }

    /**
     * Resolves one connector interface by account, system, version and both interface codes.
     */
    @Override
    public ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode) {
        return baseRpcService.loadConnectorInterface(elsAccount, systemCode, systemVersion, srmInterfaceCode, interfaceCode);
    }

    @Override
    public List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String mappingTable) {
        return baseRpcService.findConnectorFieldMappingByHeadId(interfaceId, mappingTable);
    }

    /**
     * Uploads raw bytes and returns the string the file service gives back; the overload adds a
     * storage type.
     */
    @Override
    public String uploadFiles(byte[] bytes, String remothPath, String documentName) {
        return fileRpcService.uploadFiles(bytes, remothPath, documentName);
    }

    @Override
    public String uploadFiles(byte[] bytes, String remothPath, String documentName, String type) {
        return fileRpcService.uploadFiles(bytes, remothPath, documentName, type);
    }

    /**
     * Streams a file to storage and returns its stored file info.
     */
    @Override
    public StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type) {
        return fileRpcService.storeFile(inputStream, originalFilename, filename, path, type);
    }

    /**
     * The safe flag is passed through to the file service unchanged.
     */
    @Override
    public String getRealPath(String path, String type, boolean safe) {
        return fileRpcService.getRealPath(path, type, safe);
    }

    /**
     * Export task read and update by id, both through the base service.
     */
    @Override
    public BackgroundFileTaskDTO getExportTask(String taskId) {
        return baseRpcService.getExportTask(taskId);
    }

    @Override
    public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
        baseRpcService.updateExportTaskById(taskDTO);
    }

    /**
     * Starts a data pull for interfaceCode, passing the JSON parameters unchanged.
     */
    @Override
    public void pullData(String interfaceCode, JSONObject param) {
        baseRpcService.pullData(interfaceCode, param);
    }

    /**
     * Returns the JSON query parameters the base service builds from obj.
     */
    @Override
    public JSONObject getQueryParam(JSONObject obj) {
        return baseRpcService.getQueryParam(obj);
    }

    @Override
    public ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode) {
        return baseRpcService.getInterfaceConvertConfig(elsAccount, configCode);
    }

    @Override
    public ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode) {
        return baseRpcService.getInterfaceParam(elsAccount, interfaceCode);
    }

    /**
     * Returns the DTO as saved by the remote side.
     */
    @Override
    public ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO) {
        return baseRpcService.saveOrUpdateElsInterfaceParam(paramDTO);
    }

    /**
     * days is passed to the remote clearRecord unchanged.
     */
    @Override
    public void clearRecord(int days) {
        mqRecordRpcService.clearRecord(days);
    }

    /**
     * Saves a dictionary code with its items in one call, for the given account.
     */
    @Override
    public void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS) {
        baseRpcService.batchSaveMain(elsAccount, dictCode, dictCodeName, dictDTOS);
    }

    @Override
    public ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode) {
        return baseRpcService.findByInterfaceCode(elsAccount, configCode);
    }

    /**
     * Excel configuration rows for one Excel code.
     */
    @Override
    public List<ExcelDetailDTO> loadExcelConfig(String excelCode) {
        return baseRpcService.loadExcelConfig(excelCode);
    }

    /**
     * Sale attachments by their own ids, unlike selectSaleAttachmentByMainId, which selects by
     * main id.
     */
    @Override
    public List<SaleAttachmentDTO> selectSaleAttachmentByIds(List<String> ids) {
        return saleAttachmentRpcService.selectSaleAttachmentByIds(ids);
    }
}
