/*
 * Starts the Spring Boot application with @EnableDubbo, which adds Dubbo's annotation-driven
 * configuration on top of Boot auto-configuration.
 */
package com.selbelor;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@EnableDubbo
@SpringBootApplication
public class SrmCoreRpcApplication {

    public static void main(String[] args) {
        SpringApplication.run(SrmCoreRpcApplication.class, args);
    }
}
