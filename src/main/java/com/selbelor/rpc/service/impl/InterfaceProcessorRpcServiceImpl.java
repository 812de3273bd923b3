/*
 * Returns a remote InterfaceProcessor proxy for the Dubbo group given by name, on the shared
 * registry. ReferenceConfigCache reuses the reference already created for that group and
 * interface.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.api.service.InterfaceProcessor;
import com.selbelor.common.api.service.InterfaceProcessorRpcService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfaceProcessorRpcServiceImpl implements InterfaceProcessorRpcService {

    @Autowired
    private RegistryConfig registry;

    @Override
    public InterfaceProcessor getRpcService(String name) {
        ReferenceConfig<InterfaceProcessor> referenceConfig = new ReferenceConfig<>();
        referenceConfig.setRegistry(registry);
        // The name argument is the Dubbo group as is. No mapping or check is applied before
        // lookup.
        referenceConfig.setGroup(name);
        referenceConfig.setInterface(InterfaceProcessor.class);
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        return cache.get(referenceConfig);
    }
}
