/*
 * Checks how InvokeBaseRpcService and several group-resolving services choose their provider.
 * Table dictionary look-ups first try a Redis entry under a key built from account, table, columns
 * and filter, and only on a miss call the provider mapped for the table. Duplicate checks also go
 * to a mapped provider, and a table with no mapping ends in an RpcException. Services that resolve
 * a provider by group name are checked by echoing through what they return.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.hutool.core.collection.ListUtil;

import com.selbelor.common.api.service.ClassTypeRpcService;
import com.selbelor.common.api.service.InterfaceConverterRpcService;
import com.selbelor.common.api.service.InterfaceProcessorRpcService;
import com.selbelor.common.api.service.SqlRunnerExecuteService;
import com.selbelor.common.api.service.TableLoaderRpcService;
import com.selbelor.common.excel.rpc.service.ExcelDataLoaderExecuteService;
import com.selbelor.common.model.DictModel;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.rpc.service.InterfaceExtendExecuteService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Map;

import org.apache.dubbo.rpc.RpcException;
import org.apache.dubbo.rpc.service.EchoService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Jobs 5, 6 and 21: table dictionaries from Redis or the provider that dict.type maps the table to,
 * duplicate checks routed by duplicate.type, and providers resolved by group at call time.
 */
class RoutingTest extends StandInContext {

    /**
     * The table that has a provider mapping in these tests; no_table and other_table have none.
     */
    private static final String SUPPLIERS = "els_supplier_master_data";

    @Autowired
    private InvokeBaseRpcService base;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private ExcelDataLoaderExecuteService excelDataLoader;

    @Autowired
    private InterfaceConverterRpcService converters;

    @Autowired
    private InterfaceProcessorRpcService processors;

    @Autowired
    private InterfaceExtendExecuteService extensions;

    @Autowired
    private ClassTypeRpcService classTypes;

    @Autowired
    private SqlRunnerExecuteService sqlRunners;

    /**
     * Builds the dictionary entries the cache tests put into Redis.
     */
    private static DictModel dict(String value, String text) {
        DictModel model = new DictModel();
        model.setValue(value);
        model.setText(text);
        return model;
    }

    /**
     * Every Dubbo reference also implements EchoService, so $echo makes a round trip to the
     * provider without calling any service method. It fails with RpcException when no provider
     * answers.
     */
    private static Object echo(Object reference) {
        return ((EchoService) reference).$echo("ping");
    }

    @Test
    void tableDictionariesComeFromTheMappedProviderOnACacheMiss() {
        // With filter null and nothing cached for A+RUN, all four look-ups reach the provider
        // mapped for the supplier table. S002 gives its name, and the list holds both rows.
        assertThat(base.queryTableDictTextByFilterSql("A" + RUN, "S002", SUPPLIERS, "name", "code", null)).isEqualTo("Ningbo Bearings");
        assertThat(base.queryTableDictListByFilterSql("A" + RUN, SUPPLIERS, "name", "code", null)).extracting(DictDTO::getValue)
                .containsExactlyInAnyOrder("S001", "S002");
        assertThat(base.queryTableDictTextByFilterSqlForExcel(SUPPLIERS, "name", null, "A" + RUN)).contains("Shanghai Steel");
        assertThat(base.queryTableDictItemsByValue(SUPPLIERS, "name", "code", null, "S001", "A" + RUN)).isEqualTo("Shanghai Steel");
    }

    @Test
    void cachedDictionaryListsAnswerFirstMatchLoneTextOrBlank() {
        // The list key is sys:cache:dict: followed by account, table, text column, code column and
        // filter, joined by colons.
        String key = "sys:cache:dict:A" + RUN + ":" + SUPPLIERS + ":name:code:f";
        redisUtil.set(key, ListUtil.toList(dict("01", "Open"), dict("02", "Closed"), dict("02", "Shut")), 60);
        // With a cached list, the first entry whose value matches answers as value_text, so 02
        // gives 02_Closed and not 02_Shut. No match among several entries gives an empty string.
        // The list call returns all three entries in order.
        assertThat(base.queryTableDictTextByFilterSql("A" + RUN, "02", SUPPLIERS, "name", "code", "f")).isEqualTo("02_Closed");
        assertThat(base.queryTableDictTextByFilterSql("A" + RUN, "09", SUPPLIERS, "name", "code", "f")).isEmpty();
        assertThat(base.queryTableDictListByFilterSql("A" + RUN, SUPPLIERS, "name", "code", "f")).extracting(DictDTO::getText)
                .containsExactly("Open", "Closed", "Shut");
        // With a single cached entry, even the unmatched value 09 gets that entry's plain text,
        // Open, without the value prefix.
        redisUtil.set(key, ListUtil.toList(dict("01", "Open")), 60);
        assertThat(base.queryTableDictTextByFilterSql("A" + RUN, "09", SUPPLIERS, "name", "code", "f")).isEqualTo("Open");
    }

    @Test
    void cachedExcelAndItemTextsUseTheirOwnKeysAndTheTenantForABlankAccount() {
        // The Excel text key puts the account directly after sys:cache:dict. Then come a colon,
        // the table, the text column and the filter, with no separators.
        redisUtil.set("sys:cache:dictA" + RUN + ":" + SUPPLIERS + "namef", "cached", 60);
        assertThat(base.queryTableDictTextByFilterSqlForExcel(SUPPLIERS, "name", "f", "A" + RUN)).isEqualTo("cached");
        // The item text key uses the code column instead. For a blank account it takes tenant
        // T+RUN, so the first call hits this entry. The second call names A+RUN, misses the cache
        // and is answered by the provider.
        redisUtil.set("sys:cache:dictT" + RUN + ":" + SUPPLIERS + "codef", "cached item", 60);
        TenantContext.setTenant("T" + RUN);
        try {
            assertThat(base.queryTableDictItemsByValue(SUPPLIERS, "name", "code", "f", "S001", "")).isEqualTo("cached item");
            assertThat(base.queryTableDictItemsByValue(SUPPLIERS, "name", "code", "f", "S001", "A" + RUN)).isEqualTo("Shanghai Steel");
        } finally {
            TenantContext.setTenant(null);
        }
    }

    @Test
    void anUnmappedTableReachesNoProvider() {
        // No provider is mapped for no_table, so the dictionary call fails with a message naming
        // the missing provider, and the duplicate check fails as well.
        assertThatThrownBy(() -> base.queryTableDictTextByFilterSql("A" + RUN, "1", "no_table", "name", "code", null))
                .isInstanceOf(RpcException.class).hasMessageContaining("No provider");
        assertThatThrownBy(() -> base.checkExist("1", "no_table", "code", "1")).isInstanceOf(RpcException.class);
    }

    @Test
    void duplicateCheckAsksTheMappedProviderAboutOtherRows() {
        // The same value is checked with two row ids: with id 3 it counts as existing, with id 1
        // it does not, so the row with the given id is left out of the check.
        assertThat(base.checkExist("3", SUPPLIERS, "supplierCode", "S001")).isTrue();
        assertThat(base.checkExist("1", SUPPLIERS, "supplierCode", "S001")).isFalse();
    }

    @Test
    void providersResolvedByGroupAnswerTheEchoCall() {
        // Each service resolves a reference from a group name, and echo proves a live provider
        // answers for it.
        assertThat(echo(excelDataLoader.getExcelDataLoader("supplierExtend"))).isEqualTo("ping");
        assertThat(echo(converters.getRpcService("supplierExtend"))).isEqualTo("ping");
        assertThat(echo(processors.getRpcService("supplierExtend"))).isEqualTo("ping");
        assertThat(echo(extensions.getService("supplierExtend"))).isEqualTo("ping");
        assertThat(echo(sqlRunners.getSqlRunnerRpcService("purchase_quality_detail_report"))).isEqualTo("ping");
        // The duplicated group name appears once among the map keys, so the result is keyed by
        // group.
        Map<String, TableLoaderRpcService> loaders = classTypes.getExcelDataLoader(
                ListUtil.toList("supplierExtend", "srmOtherDataBaseRunner", "supplierExtend"));
        assertThat(loaders).containsOnlyKeys("supplierExtend", "srmOtherDataBaseRunner");
        assertThat(echo(loaders.get("srmOtherDataBaseRunner"))).isEqualTo("ping");
        // An unmapped table or an unknown group ends in an RpcException by the time the echo call
        // completes.
        assertThatThrownBy(() -> echo(sqlRunners.getSqlRunnerRpcService("other_table"))).isInstanceOf(RpcException.class);
        assertThatThrownBy(() -> echo(converters.getRpcService("noSuchGroup"))).isInstanceOf(RpcException.class);
    }
}
