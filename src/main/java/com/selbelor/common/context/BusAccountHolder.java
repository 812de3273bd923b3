/*
 * Keeps one business account string per thread in a ThreadLocal, so get sees only what the calling
 * thread set.
 */
package com.selbelor.common.context;

/**
 * 当前线程的业务账号
 */
public class BusAccountHolder {

    private static final ThreadLocal<String> BUS_ACCOUNT = new ThreadLocal<>();

    public static String get() {
        return BUS_ACCOUNT.get();
    }

    public static void set(String busAccount) {
        BUS_ACCOUNT.set(busAccount);
    }
}
