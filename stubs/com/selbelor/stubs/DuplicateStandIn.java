package com.selbelor.stubs;

import com.selbelor.common.api.service.DuplicateRpcService;

import java.util.Map;

/**
 * Stand-in for a duplicate-check provider of one Dubbo group, over its own tables: table to row id to
 * field to value.
 */
public class DuplicateStandIn implements DuplicateRpcService {

    private final Map<String, Map<String, Map<String, String>>> tables;

    public DuplicateStandIn(Map<String, Map<String, Map<String, String>>> tables) {
        this.tables = tables;
    }

    /**
     * Whether another row than dataId holds the value in that field.
     */
    @Override
    public Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
        return tables.getOrDefault(tableName, Map.of()).entrySet().stream()
                .anyMatch(row -> !row.getKey().equals(dataId) && fieldValue.equals(row.getValue().get(fieldName)));
    }
}
