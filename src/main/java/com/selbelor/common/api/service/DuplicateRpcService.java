/*
 * Contract that returns a Boolean for a dataId, table name, field name and field value.
 */
package com.selbelor.common.api.service;

public interface DuplicateRpcService {

    Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue);
}
