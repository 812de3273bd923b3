/*
 * Returns a remote ExportDataLoaderService proxy for the Dubbo group given by name, built on the
 * shared registry. ReferenceConfigCache reuses the reference already made for the same group and
 * interface.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.excel.rpc.service.ExcelDataLoaderExecuteService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExcelDataLoaderExecuteServiceImpl implements ExcelDataLoaderExecuteService {

    @Autowired
    private RegistryConfig registry;

    @Override
    public ExportDataLoaderService getExcelDataLoader(String name) {
        ReferenceConfig<ExportDataLoaderService> referenceConfig = new ReferenceConfig<>();
        referenceConfig.setRegistry(registry);
        // name is used directly as the Dubbo group, so it must match the group a provider
        // registered under.
        referenceConfig.setGroup(name);
        referenceConfig.setInterface(ExportDataLoaderService.class);
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        return cache.get(referenceConfig);
    }
}
