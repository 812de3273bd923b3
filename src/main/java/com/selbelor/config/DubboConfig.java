package com.selbelor.config;

import org.springframework.context.annotation.ImportResource;
import org.springframework.stereotype.Component;

/**
 * 
 * <p>
 * 描述：导入dubbo provider配置
 * </p>
 */
@ImportResource("classpath:dubbo-provider.xml")
@Component
public class DubboConfig {

}
