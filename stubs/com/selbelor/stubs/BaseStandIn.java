package com.selbelor.stubs;

import static com.selbelor.stubs.StubProvider.bean;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.ConnectorConfigDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the base service, exported through {@link StandIn} for all its remote interfaces but the
 * attachments. Kept as written: dictionaries (code to value to text; the open business types are the
 * dictionary "businessType", Excel dictionaries read them too), i18n keys (a key asked for is kept with
 * its default value), codes (a counter per code type), status logs, company sets, file tasks, interface
 * parameters, pulled data, initial tables, transfer history, MQ records, stored files, licence alerts and
 * the tax codes asked for per tenant (a rate is the number in its code in percent: "J13" is 0.13).
 * A template id is "number_version". The other look-ups are answered from their arguments.
 */
public class BaseStandIn {

    private final Map<String, Map<String, String>> dicts = new ConcurrentHashMap<>();

    /**
     * The dictionary provider (group "baseDictDubboServiceImpl") over the same dictionaries.
     */
    final DictStandIn dictionary = new DictStandIn(dicts);

    private final Map<String, String> i18n = new ConcurrentHashMap<>();

    private final Map<String, AtomicLong> codes = new ConcurrentHashMap<>();

    private final List<ElsStatusLogDTO> statusLogs = new ArrayList<>();

    private final Rows<ElsCompanySetDTO> companySets = new Rows<>(s -> s.getElsAccount() + "/" + s.getItemCode());

    private final Rows<BackgroundFileTaskDTO> tasks = new Rows<>(BackgroundFileTaskDTO::getId);

    private final Rows<ElsInterfaceParamDTO> params = new Rows<>(p -> p.getElsAccount() + "/" + p.getInterfaceCode());

    private final Map<String, JSONObject> pulled = new ConcurrentHashMap<>();

    private final List<ElsInitialTableDTO> initialTables = new ArrayList<>();

    private final List<Object> history = new ArrayList<>();

    private final Map<String, Map<String, BigDecimal>> taxes = new ConcurrentHashMap<>();

    /**
     * MQ records by message id: status and the time it was saved.
     */
    private final Map<String, Object[]> mqRecords = new ConcurrentHashMap<>();

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public String getI18nValue(String i18nKey, String defaultValue) {
        return i18n.computeIfAbsent(i18nKey, k -> defaultValue);
    }

    public JSONObject findAllListCache(String tenant, String language) {
        return new JSONObject(new LinkedHashMap<>(i18n));
    }

    public List<I18nDTO> findI18Key(String tenant, String i18Key) {
        return initI18Key().stream().filter(i -> i.getI18nKey().equals(i18Key)).collect(Collectors.toList());
    }

    public List<I18nDTO> initI18Key() {
        return i18n.entrySet().stream().map(e -> bean(I18nDTO.class, "i18nKey", e.getKey(), "i18nValue", e.getValue()))
                .collect(Collectors.toList());
    }

    public String getNextCode(String codeType, Object businessObj) {
        return codeType + String.format("%06d", codes.computeIfAbsent(codeType, t -> new AtomicLong()).incrementAndGet());
    }

    public String getNextCode(String codeType, Object businessObj, String elsAccount) {
        return getNextCode(codeType, businessObj);
    }

    public List<String> getNextCodes(String codeType, Object businessObj, int size) {
        List<String> next = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            next.add(getNextCode(codeType, businessObj));
        }
        return next;
    }

    public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
        return dictionary.queryTableDictListByFilterSql(elsAccount, dictCode, null, null, null);
    }

    public void batchSaveMain(String elsAccount, String dictCode, String dictCodeName, List<DictItemDTO> dictDTOS) {
        Map<String, String> items = new LinkedHashMap<>();
        dictDTOS.forEach(item -> items.put(item.getItemValue(), item.getItemText()));
        dicts.put(dictCode, items);
    }

    public List<DictDTO> findOpenbusinessType() {
        return queryDictItemsByCode("businessType", null);
    }

    public synchronized void addStatusLog(String businessId, String status, String businessType, String operateType) {
        statusLogs.add(bean(ElsStatusLogDTO.class, "businessId", businessId, "status", status, "businessType", businessType,
                "operateType", operateType));
    }

    public synchronized List<ElsStatusLogDTO> listStatusLog(String businessId) {
        return statusLogs.stream().filter(l -> l.getBusinessId().equals(businessId)).collect(Collectors.toList());
    }

    public ElsCompanySetDTO getElsCompanySetByElsAccountAndItemCode(String elsAccount, String itemCode) {
        return companySets.get(elsAccount + "/" + itemCode);
    }

    public void addElsCompanySet(ElsCompanySetDTO elsCompanySetDTO) {
        companySets.put(elsCompanySetDTO);
    }

    public void saveImportErrorTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        saveExportTask(null, excelBusinessOptType, excelBusinessOptTypeName, id, elsAccount);
    }

    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        tasks.put(bean(BackgroundFileTaskDTO.class, "id", id, "elsAccount", elsAccount, "businessOptType", excelBusinessOptType,
                "businessOptTypeName", excelBusinessOptTypeName, "status", "0", "exportParams", exportParams));
    }

    public BackgroundFileTaskDTO getExportTask(String taskId) {
        return tasks.get(taskId);
    }

    public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
        BeanUtil.copyProperties(taskDTO, tasks.get(taskDTO.getId()), true);
    }

    public ConnectorConfigDTO loadConnectorConfig(String connectorConfigId) {
        return bean(ConnectorConfigDTO.class, "id", connectorConfigId);
    }

    public void pullData(String interfaceCode, JSONObject param) {
        pulled.put(interfaceCode, param);
    }

    /**
     * The parameters of the last pull of the interface that obj names, or obj itself.
     */
    public JSONObject getQueryParam(JSONObject obj) {
        return pulled.getOrDefault(obj.getString("interfaceCode"), obj);
    }

    public ElsInterfaceParamDTO getInterfaceParam(String elsAccount, String interfaceCode) {
        return params.get(elsAccount + "/" + interfaceCode);
    }

    public ElsInterfaceParamDTO saveOrUpdateElsInterfaceParam(ElsInterfaceParamDTO paramDTO) {
        params.put(paramDTO);
        return paramDTO;
    }

    /**
     * A blank id names no template.
     */
    public TemplateHeadDTO selectVoById(String templateId) {
        if (CharSequenceUtil.isBlank(templateId)) {
            return null;
        }
        TemplateHeadDTO head = new TemplateHeadDTO();
        head.setId(templateId);
        head.setTemplateNumber(CharSequenceUtil.subBefore(templateId, "_", true));
        head.setTemplateVersion(CharSequenceUtil.subAfter(templateId, "_", true));
        return head;
    }

    /**
     * The items of the dictionary as "text_value".
     */
    public String[] autoPoiQueryDict(String dictCode, String dictText, String dictValue) {
        return dicts.getOrDefault(dictCode, Map.of()).entrySet().stream().map(e -> e.getValue() + "_" + e.getKey())
                .toArray(String[]::new);
    }

    public synchronized ElsInitialTableDTO selectOne(String relationId) {
        return selectOne(relationId, null);
    }

    public synchronized ElsInitialTableDTO selectOne(String relationId, String businessType) {
        return initialTables.stream().filter(t -> t.getRelationId().equals(relationId)
                && (businessType == null || businessType.equals(t.getBusinessType()))).findFirst().orElse(null);
    }

    public synchronized void add(ElsInitialTableDTO initialTableDTO) {
        initialTables.add(initialTableDTO);
    }

    public synchronized void add(ElsBusinessTransferHisDTO hisDTO) {
        history.add(hisDTO);
    }

    public List<ElsTaxDTO> getElsTaxByCode(String tenant, List<String> taxCode) {
        Map<String, BigDecimal> known = taxes.computeIfAbsent(String.valueOf(tenant), t -> new LinkedHashMap<>());
        return taxCode.stream().map(code -> {
            BigDecimal rate = new BigDecimal(code.replaceAll("\\D", "")).movePointLeft(2);
            known.put(code, rate);
            return bean(ElsTaxDTO.class, "elsAccount", tenant, "taxCode", code, "taxRate", rate);
        }).collect(Collectors.toList());
    }

    public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
        return new LinkedHashMap<>(taxes.getOrDefault(purchaseElsAccount, Map.of()));
    }

    public synchronized void sendLicenseAlert(String ccEmail, String expireDate) {
        history.add(ccEmail + " " + expireDate);
    }

    public void saveRecord(String elsAccount, String msgId, String msgBody, String msgGroup) {
        mqRecords.put(msgId, new Object[] {"0", System.currentTimeMillis()});
    }

    public void updateRecord(String msgId, String msgStatus, String errorInfo) {
        mqRecords.get(msgId)[0] = msgStatus;
    }

    public String getMsgStatusById(String msgId) {
        Object[] record = mqRecords.get(msgId);
        return record == null ? null : (String) record[0];
    }

    /**
     * Drops the records saved more than the given days ago.
     */
    public void clearRecord(int days) {
        long before = System.currentTimeMillis() - days * 86400000L;
        mqRecords.values().removeIf(record -> (Long) record[1] <= before);
    }

    public String uploadFiles(byte[] bytes, String remothPath, String documentName) {
        String path = remothPath + "/" + documentName;
        files.put(path, bytes);
        return path;
    }

    public String uploadFiles(byte[] bytes, String remothPath, String documentName, String type) {
        return uploadFiles(bytes, type + "/" + remothPath, documentName);
    }

    public StorageFileInfoDTO storeFile(InputStream inputStream, String originalFilename, String filename, String path, String type) {
        byte[] bytes = IoUtil.readBytes(inputStream);
        return bean(StorageFileInfoDTO.class, "fileName", originalFilename,
                "filePath", uploadFiles(bytes, path, filename, type), "fileSize", (long) bytes.length);
    }

    /**
     * Where a stored file lies; a safe look-up answers only for a file that was stored.
     */
    public String getRealPath(String path, String type, boolean safe) {
        String realPath = type + "/" + path;
        return !safe || files.containsKey(realPath) ? "/srm/files/" + realPath : null;
    }
}
