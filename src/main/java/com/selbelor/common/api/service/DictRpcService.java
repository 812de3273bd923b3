/*
 * Contract for dictionary lookups in which every method takes an elsAccount, though not always in
 * the same place. The table-based variants take table, text and value names plus a filterSql
 * string, and one of them returns DictDTO lists.
 */
package com.selbelor.common.api.service;

import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.List;

public interface DictRpcService {

    String queryDictTextByKey(String code, String value, String elsAccount);

    String queryDictCodeByText(String code, String text, String elsAccount);

    /**
     * These two methods take elsAccount first, while the two after them take it last, so swapped
     * string arguments still compile.
     */
    String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql);

    List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql);

    String queryTableDictTextByFilterSqlForExcel(String table, String text, String filterSql, String elsAccount);

    String queryTableDictItemsByValue(String table, String text, String code, String filterSql, String val, String elsAccount);
}
