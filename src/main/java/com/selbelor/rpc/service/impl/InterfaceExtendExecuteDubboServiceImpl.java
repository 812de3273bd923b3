/*
 * Returns a remote InterfaceCustomExtendRpcService proxy chosen by Dubbo group name on the shared
 * registry, so each group can supply its own extension implementation.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.rpc.service.InterfaceExtendExecuteService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfaceExtendExecuteDubboServiceImpl implements InterfaceExtendExecuteService {

    @Autowired
    private RegistryConfig registry;

    @Override
    public InterfaceCustomExtendRpcService getService(String name) {
        ReferenceConfig<InterfaceCustomExtendRpcService> referenceConfig = new ReferenceConfig<>();
        referenceConfig.setRegistry(registry);
        // name is used unchanged as the group, so it must match the group the wanted provider
        // registered under.
        referenceConfig.setGroup(name);
        referenceConfig.setInterface(InterfaceCustomExtendRpcService.class);
        ReferenceConfigCache cache = ReferenceConfigCache.getCache();
        // the cache reuses an existing reference for the same group and interface
        return cache.get(referenceConfig);
    }
}
