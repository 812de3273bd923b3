/*
 * Checks that NacosWatchConfig creates a NacosWatch only when the watch property is on. The shared
 * context has it off, so it holds no such bean. A separate ApplicationContextRunner switches it
 * on, with just the auto-configurations the watch needs. The test then waits for the watch to
 * publish a HeartbeatEvent.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.cloud.nacos.NacosServiceAutoConfiguration;
import com.alibaba.cloud.nacos.discovery.NacosDiscoveryAutoConfiguration;
import com.alibaba.cloud.nacos.discovery.NacosWatch;
import com.alibaba.cloud.nacos.util.UtilIPv6AutoConfiguration;
import com.selbelor.config.NacosWatchConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.cloud.client.discovery.event.HeartbeatEvent;
import org.springframework.cloud.commons.util.UtilAutoConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;

/**
 * Job 24: the NacosWatch bean exists, starts and beats only when the watch property is true; no Nacos
 * server runs here, so its subscribe fails and is only logged.
 */
class NacosWatchTest extends StandInContext {

    @Autowired
    private ApplicationContext context;

    @Test
    void noWatchWhileThePropertyIsFalse() {
        assertThat(context.getBeansOfType(NacosWatch.class)).isEmpty();
    }

    @Test
    void watchBeatsWhenThePropertyIsTrue() {
        // A copy-on-write list is used because heartbeats may be published from the watch's
        // scheduler thread while the test thread polls the list.
        List<HeartbeatEvent> beats = new CopyOnWriteArrayList<>();
        // The listener is added by an initializer so it is registered before refresh starts the
        // watch. A watch-delay of 200 asks for a beat every 200 milliseconds.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(UtilAutoConfiguration.class, NacosServiceAutoConfiguration.class,
                        NacosDiscoveryAutoConfiguration.class, UtilIPv6AutoConfiguration.class))
                .withUserConfiguration(NacosWatchConfig.class)
                .withInitializer(c -> c.addApplicationListener((ApplicationListener<HeartbeatEvent>) beats::add))
                .withPropertyValues("spring.cloud.nacos.discovery.watch.enabled=true",
                        "spring.cloud.nacos.discovery.server-addr=127.0.0.1:8848", "spring.cloud.nacos.discovery.watch-delay=200")
                .run(watching -> {
                    assertThat(watching).hasSingleBean(NacosWatch.class);
                    assertThat(watching.getBean(NacosWatch.class).isRunning()).isTrue();
                    // Polls every 100 ms for at most 20 seconds, then fails if still no beat
                    // arrived.
                    long deadline = System.currentTimeMillis() + 20_000;
                    while (beats.isEmpty() && System.currentTimeMillis() < deadline) {
                        Thread.sleep(100);
                    }
                    assertThat(beats).isNotEmpty();
                });
    }
}
