/*
 * Registers a NacosWatch bean, only when spring.cloud.nacos.discovery.watch.enabled is present and
 * not set to false. The bean is built from the Nacos service manager, the discovery properties and
 * the scheduler bean named taskScheduler.
 */
package com.selbelor.config;

import com.alibaba.cloud.nacos.NacosDiscoveryProperties;
import com.alibaba.cloud.nacos.NacosServiceManager;
import com.alibaba.cloud.nacos.discovery.NacosWatch;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configuration
public class NacosWatchConfig {

    @Bean
    @ConditionalOnProperty("spring.cloud.nacos.discovery.watch.enabled")
    public NacosWatch nacosWatch(NacosServiceManager nacosServiceManager,
                                 NacosDiscoveryProperties discoveryProperties,
                                 @Qualifier("taskScheduler") ObjectProvider<ThreadPoolTaskScheduler> taskScheduler) {
        // The scheduler is passed as an ObjectProvider, so looking up the taskScheduler bean is
        // left to NacosWatch rather than done when this bean is created.
        return new NacosWatch(nacosServiceManager, discoveryProperties, taskScheduler);
    }

}
