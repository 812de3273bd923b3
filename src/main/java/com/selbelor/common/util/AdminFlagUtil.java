/*
 * Per-thread admin flag kept as a String in a ThreadLocal; getAdminFlag returns null on any thread
 * that has not called setAdminFlag.
 */
package com.selbelor.common.util;

/**
 * 当前线程的管理员标识
 */
public class AdminFlagUtil {

    private static final ThreadLocal<String> ADMIN_FLAG = new ThreadLocal<>();

    public static String getAdminFlag() {
        return ADMIN_FLAG.get();
    }

    public static void setAdminFlag(String adminFlag) {
        ADMIN_FLAG.set(adminFlag);
    }
}
