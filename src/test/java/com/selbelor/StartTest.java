/*
 * Boots the shared context and checks the Dubbo registry address and that both trace filters are
 * activated. getActivateExtension is asked with a plain dubbo URL that names no filters, once for
 * the consumer group and once for the provider group. Each filter must therefore be declared
 * active for its own side.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import com.selbelor.dubbo.filter.ConsumerTraceFilter;
import com.selbelor.dubbo.filter.ProviderTraceFilter;

import org.apache.dubbo.common.URL;
import org.apache.dubbo.common.extension.ExtensionLoader;
import org.apache.dubbo.config.RegistryConfig;
import org.apache.dubbo.rpc.Filter;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 1: the start class boots the context with dubbo-provider.xml and both filters (RoutingTest uses the maps).
 */
class StartTest extends StandInContext {

    @Autowired
    private RegistryConfig registry;

    @Test
    void startsWithTheRegistryAndBothFilters() {
        assertThat(registry.getAddress()).isEqualTo("zookeeper://127.0.0.1:2181");
        ExtensionLoader<Filter> filters = ExtensionLoader.getExtensionLoader(Filter.class);
        URL url = URL.valueOf("dubbo://127.0.0.1:20890/x");
        // The group argument selects which side's filters activate. hasAtLeastOneElementOfType
        // lets other filters be active as well.
        assertThat(filters.getActivateExtension(url, "filter", "consumer")).hasAtLeastOneElementOfType(ConsumerTraceFilter.class);
        assertThat(filters.getActivateExtension(url, "filter", "provider")).hasAtLeastOneElementOfType(ProviderTraceFilter.class);
    }
}
