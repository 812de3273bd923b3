/*
 * Contract that maps a list of group names to TableLoaderRpcService instances keyed by string.
 */
package com.selbelor.common.api.service;

import java.util.List;
import java.util.Map;

public interface ClassTypeRpcService {

    Map<String, TableLoaderRpcService> getExcelDataLoader(List<String> groupName);
}
