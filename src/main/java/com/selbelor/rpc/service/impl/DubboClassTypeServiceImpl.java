/*
 * Builds a map from each given Dubbo group name to a remote TableLoaderRpcService proxy in that
 * group. The proxy uses the shared registry, and Dubbo's ReferenceConfigCache returns the existing
 * reference for a group it has seen before.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.api.service.ClassTypeRpcService;
import com.selbelor.common.api.service.TableLoaderRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DubboClassTypeServiceImpl implements ClassTypeRpcService {

    @Autowired
    private RegistryConfig registry;

    @Override
    public Map<String, TableLoaderRpcService> getExcelDataLoader(List<String> groupName) {
        Map<String, TableLoaderRpcService> map = new HashMap<>();
        // A null list throws NullPointerException, and an empty list returns an empty map.
        for (String g: groupName){
            ReferenceConfig<TableLoaderRpcService> referenceConfig = new ReferenceConfig<>();
            referenceConfig.setRegistry(registry);
            referenceConfig.setGroup(g);
            referenceConfig.setInterface(TableLoaderRpcService.class);
            ReferenceConfigCache cache = ReferenceConfigCache.getCache();
            // putIfAbsent keeps the first entry for a repeated group name. The cache hands back
            // the same proxy for that group anyway.
            map.putIfAbsent(g, cache.get(referenceConfig));
        }

        return map;
    }
}
