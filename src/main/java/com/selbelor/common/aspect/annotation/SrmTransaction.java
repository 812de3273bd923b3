package com.selbelor.common.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 分布式事务注解，由SrmTransactionAspect开启全局事务
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SrmTransaction {

    /**
     * 超时时间（分钟）
     */
    int timeout() default 2;
}
