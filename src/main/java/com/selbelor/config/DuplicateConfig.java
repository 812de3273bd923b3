/*
 * Binds every property of the form duplicate.type.<key> into a string map, one entry per key,
 * which other beans read through getType.
 */
package com.selbelor.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 
 * <p>
 * 描述：duplicate配置
 * </p>
 */
@Configuration
@ConfigurationProperties(prefix = "duplicate")
public class DuplicateConfig {

	private Map<String, String> type = new HashMap<>();

	public Map<String, String> getType() {
		return type;
	}

}
