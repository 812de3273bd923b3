/*
 * Broad contract that groups i18n text lookups, code numbering, dictionaries, status logs, and
 * company and system settings. It also covers import and export task records, connector
 * configuration and field mappings, interface parameters and excel config. Several methods are
 * overloaded by arity, so the extra argument, such as companyCode, elsAccount or beanName, selects
 * a separate method.
 */
package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsInterfaceConvertConfigDTO;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigDTO;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.EnhanceConfigDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;

import java.util.List;

public interface BaseRpcService {

    String getI18nValue(String i18nKey, String defaultValue);

    /**
     * Takes the tenant before the language; both are plain strings, so swapped arguments still
     * compile.
     */
    JSONObject findAllListCache(String tenant, String language);

    List<I18nDTO> findI18Key(String tenant, String i18Key);

    List<I18nDTO> initI18Key();

    /**
     * The two-argument form has no elsAccount and the overload adds it last, while getNextCodes
     * returns a List sized by its int argument.
     */
    String getNextCode(String codeType, Object businessObj);

    String getNextCode(String codeType, Object businessObj, String elsAccount);

    List<String> getNextCodes(String codeType, Object businessObj, int size);

    List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount);

    /**
     * Takes items as DictItemDTO, which uses itemValue and itemText, whereas the reads return
     * DictDTO with value and text.
     */
    void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS);

    List<DictDTO> findOpenbusinessType();

    /**
     * The arguments follow ElsStatusLogDTO's field order, and listStatusLog reads entries back by
     * businessId alone.
     */
    void addStatusLog(String businessId, String status, String businessType, String operateType);

    List<ElsStatusLogDTO> listStatusLog(String businessId);

    /**
     * Overloaded by arity: the three-argument form adds companyCode after srmInterfaceCode.
     */
    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode);

    CompanyInterfaceConfigDTO getCompanyInterfaceConfigByCode(String elsAccount, String srmInterfaceCode, String companyCode);

    List<CompanyInterfaceConfigItemDTO> getConfig(String elsAccount, String srmInterfaceCode);

    ElsBusinessRuleDTO getBusinessRule(String elsAccount, String businessType, String itemCode);

    List<SensitiveFieldDTO> findSensitiveFieldByGroup(String elsAccount, String groups);

    EnhanceConfigDTO findEnhanceConfig(String elsAccount, String enhancePoint);

    ElsSystemSetDTO getElsSystemSetByElsAccountAndItemCode(String elsAccount, String itemCode);

    ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode);

    void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO);

    /**
     * Both task savers end with the type code, its display name, an id and elsAccount in that
     * order; the export saver puts the JSONObject params first, matching BackgroundFileTaskDTO's
     * exportParams.
     */
    void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    /**
     * getExportTask and updateExportTaskById exchange the same BackgroundFileTaskDTO, so a task
     * read by id can be changed and passed back.
     */
    BackgroundFileTaskDTO getExportTask(String taskId);

    void updateExportTaskById(BackgroundFileTaskDTO taskDTO);

    /**
     * Loads a connector config either by its id or by the elsAccount, systemCode and systemVersion
     * triple that ConnectorConfigDTO also carries.
     */
    ConnectorConfigDTO loadConnectorConfig(String connectorConfigId);

    ConnectorConfigDTO loadConnectorConfig(String elsAccount, String systemCode, String systemVersion);

    /**
     * Both lookups named findByElsAccountAndSrmInterfaceCode take elsAccount, srmInterfaceCode and
     * headId, and the four-argument overload inserts beanName before headId.
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String headId);

    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String beanName, String headId);

    /**
     * Takes the same three strings as the three-argument lookup above but is a separately named
     * method.
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String headId);

    ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode);

    List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String interfaceId, String mappingTable);

    ConnectorFieldMappingDTO findByInterfaceCode(String elsAccount, String configCode);

    void pullData(String interfaceCode, JSONObject param);

    JSONObject getQueryParam(JSONObject obj);

    ElsInterfaceConvertConfigDTO getInterfaceConvertConfig(String elsAccount, String configCode);

    ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode);

    /**
     * The save returns an ElsInterfaceParamDTO rather than void, and getInterfaceParam reads the
     * same shape by elsAccount and interfaceCode.
     */
    ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO);

    /**
     * Returns a list for one excelCode, the only field ExcelDetailDTO holds.
     */
    List<ExcelDetailDTO> loadExcelConfig(String excelCode);
}
