/*
 * Per-thread tenant account kept in a ThreadLocal; SysUtil.getPurchaseAccount returns whatever
 * this thread last set.
 */
package com.selbelor.config.mybatis;

/**
 * 当前线程的多租户账号
 */
public class TenantContext {

    private static final ThreadLocal<String> TENANT = new ThreadLocal<>();

    public static String getTenant() {
        return TENANT.get();
    }

    public static void setTenant(String tenant) {
        TENANT.set(tenant);
    }
}
