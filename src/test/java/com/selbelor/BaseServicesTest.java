/*
 * Exercises InvokeBaseRpcService and EmailRpcPersistence through the shared Spring context of
 * StandInContext, whose separately started providers answer the Dubbo calls. Most tests write
 * through one service method and read back through another, so a pass shows both directions agree.
 * Codes and keys carry the per-run RUN suffix so rows and Redis entries from earlier runs can
 * neither satisfy nor break an assertion. A few fixed keys, such as the businessType dictionary
 * and account 100, are not suffixed and are reused by every run.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.collection.ListUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.DictItemDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
import com.selbelor.rpc.service.EmailRetrySendBuilder;
import com.selbelor.rpc.service.EmailRpcPersistence;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Jobs 3, 4, 7, 9, 10, 11, 12, 13, 15, 17 and 18 through InvokeBaseRpcService and EmailRpcPersistence.
 */
class BaseServicesTest extends StandInContext {

    @Autowired
    private InvokeBaseRpcService base;

    @Autowired
    private EmailRpcPersistence emailPersistence;

    /**
     * Saves a two-item dictionary under the given code for account 100, 01 Open then 02 Closed.
     * The readers below expect exactly this pair in this order.
     */
    private void saveDictionary(String code) {
        DictItemDTO open = new DictItemDTO();
        open.setItemValue("01");
        open.setItemText("Open");
        DictItemDTO closed = new DictItemDTO();
        closed.setItemValue("02");
        closed.setItemText("Closed");
        base.batchSaveMain("100", code, "Status", ListUtil.toList(open, closed));
    }

    @Test
    void templates() {
        // The template look-ups are keyed by account 100, template number T1 and version 2. The
        // maps echo the requested number and group code back.
        assertThat(base.getHeadDictMap("100", "T1", "2")).containsEntry("templateNumber", "T1");
        assertThat(base.getItemDictMap("100", "T1", "2", "items")).containsEntry("groupCode", "items");
        // The two default-value methods are called with the same three arguments and must return
        // equal maps.
        assertThat(base.getHeadDefaultValuetMap("100", "T1", "2")).isEqualTo(base.getDefaultVauleMap("100", "T1", "2"));
        assertThat(base.getTemplateByType("order").get(0).getBusinessType()).isEqualTo("order");
    }

    @Test
    void dictionariesAndI18n() {
        // The RUN suffix on the code keeps this dictionary apart from other runs, so
        // containsExactly sees only the two items saved here.
        saveDictionary("status" + RUN);
        assertThat(base.queryDictItemsByCode("status" + RUN, "100")).extracting(DictDTO::getText).containsExactly("Open", "Closed");
        // Looks up in both directions: value 02 gives text Closed, and text Open gives value 01.
        assertThat(base.queryDictTextByKey("status" + RUN, "02", "100")).isEqualTo("Closed");
        assertThat(base.queryDictCodeByText("status" + RUN, "Open", "100")).isEqualTo("01");
        // findOpenbusinessType takes no code, so it reads the fixed businessType dictionary, which
        // is why that one is saved without RUN.
        saveDictionary("businessType");
        assertThat(base.findOpenbusinessType()).extracting(DictDTO::getValue).containsExactly("01", "02");
        // After the first call with default Order the key holds Order. The second call's default,
        // Other, therefore does not change the answer.
        assertThat(base.getI18nValue("i18n_" + RUN, "Order")).isEqualTo("Order");
        assertThat(base.getI18nValue("i18n_" + RUN, "Other")).isEqualTo("Order");
        // The same key then appears in the full cache map for account 100 and language en.
        assertThat(base.findAllListCache("100", "en")).containsEntry("i18n_" + RUN, "Order");
    }

    @Test
    void nextCodesCountPerCodeType() {
        // Numbers count per prefix and type from 1 and are padded to six digits: 000001, then
        // 000002 with the account argument added. getNextCodes with 2 then continues at 000003 and
        // 000004. Each call consumes numbers, so the order of the three lines matters.
        assertThat(base.getNextCode("PO" + RUN, "order")).isEqualTo("PO" + RUN + "000001");
        assertThat(base.getNextCode("PO" + RUN, "order", "100")).isEqualTo("PO" + RUN + "000002");
        assertThat(base.getNextCodes("PO" + RUN, "order", 2)).containsExactly("PO" + RUN + "000003", "PO" + RUN + "000004");
    }

    @Test
    void initialTablesTransferHistoryAndStatusLogs() {
        // The table is saved for relation R+RUN with type order. Reading by relation alone finds
        // it, while also asking for type contract finds nothing, so the type narrows the match.
        ElsInitialTableDTO table = new ElsInitialTableDTO();
        table.setRelationId("R" + RUN);
        table.setBusinessType("order");
        base.addElsInitialTable(table);
        assertThat(base.selectElsInitialTableOne("R" + RUN)).isEqualTo(table);
        assertThat(base.selectElsInitialTableOne("R" + RUN, "contract")).isNull();
        // An empty transfer history record is only added here; nothing reads it back.
        base.add(new ElsBusinessTransferHisDTO());
        // Status logs for one business id come back in insertion order, 1 then 2.
        base.addStatusLog("B" + RUN, "1", "order", "create");
        base.addStatusLog("B" + RUN, "2", "order", "approve");
        assertThat(base.listStatusLog("B" + RUN)).extracting(ElsStatusLogDTO::getStatus).containsExactly("1", "2");
    }

    @Test
    void taxesOfTheTenantInTenantContext() {
        // getElsTaxByCode takes no account, so the tenant set here selects the taxes, as the
        // account on each result shows. The finally clears it so it cannot reach later tests.
        TenantContext.setTenant("T" + RUN);
        try {
            assertThat(base.getElsTaxByCode(ListUtil.toList("J13"))).extracting(ElsTaxDTO::getElsAccount).containsExactly("T" + RUN);
            // getAllTax maps tax code to rate. The expected rate is written as 0.13 because
            // BigDecimal equals also compares scale, so 0.130 would not match.
            assertThat(base.getAllTax("T" + RUN)).containsEntry("J13", new BigDecimal("0.13"));
        } finally {
            TenantContext.setTenant(null);
        }
    }

    @Test
    void excelSupport() {
        // autoPoiQueryDict joins each item's text and value with an underscore in item order,
        // giving Open_01 then Closed_02.
        saveDictionary("excel" + RUN);
        assertThat(base.autoPoiQueryDict("excel" + RUN, "text", "value")).containsExactly("Open_01", "Closed_02");
        // The id T1_2 resolves to template number T1, as selectVoById shows. The item query
        // filters its configuration by group items and account 100.
        assertThat(base.selectNumberVersionAndCode("T1_2", "items", "100")).extracting(ExcelTemplateConfigItemVO::getItemGroupCode)
                .containsExactly("items");
        assertThat(base.selectVoById("T1_2").getTemplateNumber()).isEqualTo("T1");
        // A blank id yields null rather than an exception.
        assertThat(base.selectVoById("")).isNull();
        // The export parameters are stored as JSON under task X+RUN and come back from
        // getExportTask as a JSONObject that still holds status 1.
        base.saveExportTask(new JSONObject().fluentPut("status", "1"), "orderExport", "Order export", "X" + RUN, "100");
        assertThat(base.getExportTask("X" + RUN).getExportParams().getString("status")).isEqualTo("1");
    }

    @Test
    void interfaceIntegration() {
        // These two look-ups are checked only for echoing the company code and the id they were
        // asked for.
        assertThat(base.getCompanyInterfaceConfigByCode("100", "pushOrder", "C1").getCompanyCode()).isEqualTo("C1");
        assertThat(base.loadConnectorConfig("cc1").getId()).isEqualTo("cc1");
        ElsInterfaceParamDTO param = new ElsInterfaceParamDTO();
        param.setElsAccount("100");
        param.setInterfaceCode("pull" + RUN);
        param.setParam("{\"since\":\"2026-01-01\"}");
        // A save or update followed by a read by account and interface code returns an equal DTO.
        base.saveOrUpdateElsInterfaceParam(param);
        assertThat(base.getInterfaceParam("100", "pull" + RUN)).isEqualTo(param);
        // getQueryParam finds the entry by interfaceCode and returns it equal to the query. After
        // pullData with page 2, the same look-up shows page 2, so pullData leaves its body on that
        // interface's entry.
        JSONObject query = new JSONObject().fluentPut("interfaceCode", "pull" + RUN);
        assertThat(base.getQueryParam(query)).isEqualTo(query);
        base.pullData("pull" + RUN, new JSONObject().fluentPut("page", 2));
        assertThat(base.getQueryParam(query).getInteger("page")).isEqualTo(2);
    }

    @Test
    void businessSettings() {
        // The business rule look-up echoes the item code it was asked for.
        assertThat(base.getBusinessRule("100", "order", "autoClose").getItemCode()).isEqualTo("autoClose");
        ElsCompanySetDTO set = new ElsCompanySetDTO();
        set.setElsAccount("100");
        set.setItemCode("currency" + RUN);
        set.setItemValue("CNY");
        // The company setting is added and read back by account and item code as an equal DTO.
        base.addElsCompanySet(set);
        assertThat(base.getElsCompanySetByElsAccountAndItemCode("100", "currency" + RUN)).isEqualTo(set);
    }

    @Test
    void emailConfigsLoggingAndRebuild() {
        // The configuration of account 100 is logged as sent, then used to rebuild a resend from
        // an empty send log.
        ElsEmailConfigDTO config = base.getEmailConfig("100");
        emailPersistence.logger(config, true, "sent");
        // With no retry builder in the field, rebuildToSend gives flag false and hands back the
        // very same config object, which isSameAs checks.
        EmailSendRebuildDto plain = emailPersistence.rebuildToSend(config, new ElsEmailSendLogDto());
        assertThat(plain.isFlag()).isFalse();
        assertThat(plain.getConfigDTO()).isSameAs(config);
        // A builder that always returns flag true is placed in the private field
        // emailRetrySendBuilder, so rebuildToSend now answers through it. The finally puts null
        // back because the bean belongs to the one context every test class shares.
        EmailRetrySendBuilder builder = (c, log) -> {
            EmailSendRebuildDto rebuilt = new EmailSendRebuildDto();
            rebuilt.setFlag(true);
            return rebuilt;
        };
        ReflectionTestUtils.setField(emailPersistence, "emailRetrySendBuilder", builder);
        try {
            assertThat(emailPersistence.rebuildToSend(config, new ElsEmailSendLogDto()).isFlag()).isTrue();
        } finally {
            ReflectionTestUtils.setField(emailPersistence, "emailRetrySendBuilder", null);
        }
    }

    @Test
    void mqRecords() {
        // A saved message record starts with status 0. updateRecord sets it to 2, and clearRecord
        // with 0 then removes it, so the last status read is null. Each check depends on the step
        // before it.
        base.saveRecord("100", "m" + RUN, "{}", "orders");
        assertThat(base.getMsgStatusById("m" + RUN)).isEqualTo("0");
        base.updateRecord("m" + RUN, "2", null);
        assertThat(base.getMsgStatusById("m" + RUN)).isEqualTo("2");
        base.clearRecord(0);
        assertThat(base.getMsgStatusById("m" + RUN)).isNull();
    }

    @Test
    void files() {
        // Five bytes are stored as f+RUN.txt in folder docs under the given storage type. The
        // reported size is 5, and the path joins type, folder and name.
        StorageFileInfoDTO stored = base.storeFile(new ByteArrayInputStream("hello".getBytes()), "offer.txt", "f" + RUN + ".txt",
                "docs", "minio");
        assertThat(stored.getFileSize()).isEqualTo(5L);
        assertThat(stored.getFilePath()).isEqualTo("minio/docs/f" + RUN + ".txt");
        // getRealPath puts the file root in front of type, folder and name for a stored file. It
        // gives null for a file never stored.
        assertThat(base.getRealPath("docs/f" + RUN + ".txt", "minio", true)).isEqualTo("/srm/files/minio/docs/f" + RUN + ".txt");
        assertThat(base.getRealPath("docs/none.txt", "minio", true)).isNull();
    }
}
