/*
 * Builds Dubbo consumer proxies for the dictionary and duplicate RPC services at runtime, with the
 * service group chosen per call rather than fixed in configuration. Both methods point a new
 * ReferenceConfig at the injected registry and resolve it through the global ReferenceConfigCache.
 */
package com.selbelor.common.util;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.api.service.DuplicateRpcService;

import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.config.utils.ReferenceConfigCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DubboRealReferenceUtil {

	@Autowired
	private RegistryConfig registry;

	/**
	 * 获取DictDubboService
	 * @param group dubbo分组
	 */
	public DictRpcService getDictDubboService(String group){
		ReferenceConfig<DictRpcService> referenceConfig = new ReferenceConfig<DictRpcService>();
		referenceConfig.setRegistry(registry);
		referenceConfig.setGroup(group);
		referenceConfig.setInterface(DictRpcService.class);
		ReferenceConfigCache cache = ReferenceConfigCache.getCache();
		// The cache keys on interface and group, so repeated calls with the same group get back
		// the same proxy instead of building a new one.
		return cache.get(referenceConfig);
	}

	/**
	 * 获取DuplicateService
	 * @param group dubbo分组
	 */
	public DuplicateRpcService getDuplicateDubboService(String group){
		ReferenceConfig<DuplicateRpcService> referenceConfig = new ReferenceConfig<DuplicateRpcService>();
		referenceConfig.setRegistry(registry);
		referenceConfig.setGroup(group);
		referenceConfig.setInterface(DuplicateRpcService.class);
		ReferenceConfigCache cache = ReferenceConfigCache.getCache();
		return cache.get(referenceConfig);
	}

}
