/*
 * Contract that resolves a String name to an ExportDataLoaderService instance.
 */
package com.selbelor.common.excel.rpc.service;

import com.selbelor.modules.base.api.service.ExportDataLoaderService;

public interface ExcelDataLoaderExecuteService {

    ExportDataLoaderService getExcelDataLoader(String name);
}
