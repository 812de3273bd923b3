/*
 * Contract that resolves a table name to a SqlRunnerRpcService instance.
 */
package com.selbelor.common.api.service;

public interface SqlRunnerExecuteService {

    SqlRunnerRpcService getSqlRunnerRpcService(String tableName);
}
