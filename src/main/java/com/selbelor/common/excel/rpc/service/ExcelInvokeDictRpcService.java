/*
 * Contract that takes dictCode, dictText and dictValue strings and returns a String array.
 */
package com.selbelor.common.excel.rpc.service;

public interface ExcelInvokeDictRpcService {

    String[] autoPoiQueryDict(String dictCode, String dictText, String dictValue);
}
