package com.selbelor.stubs;

import static com.selbelor.stubs.StubProvider.bean;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for a dictionary provider of one Dubbo group: it answers from its own tables, each a
 * dictionary code or table name to value to text.
 */
public class DictStandIn implements DictRpcService {

    private final Map<String, Map<String, String>> tables;

    public DictStandIn(Map<String, Map<String, String>> tables) {
        this.tables = tables;
    }

    private Map<String, String> table(String name) {
        return tables.getOrDefault(name, Map.of());
    }

    @Override
    public String queryDictTextByKey(String code, String value, String elsAccount) {
        return table(code).get(value);
    }

    @Override
    public String queryDictCodeByText(String code, String text, String elsAccount) {
        return table(code).entrySet().stream().filter(e -> e.getValue().equals(text)).map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    @Override
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        return table(table).get(key);
    }

    @Override
    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {
        return table(table).entrySet().stream().map(e -> bean(DictDTO.class, "value", e.getKey(), "text", e.getValue()))
                .collect(Collectors.toList());
    }

    /**
     * Every text of the table, comma separated.
     */
    @Override
    public String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount) {
        return String.join(",", table(table).values());
    }

    @Override
    public String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount) {
        return table(table).get(val);
    }
}
