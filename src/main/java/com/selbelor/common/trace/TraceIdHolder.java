/*
 * Stores one trace id string per thread in a ThreadLocal, and each thread reads back only the
 * value it set itself.
 */
package com.selbelor.common.trace;

/**
 * 当前线程的链路跟踪id
 */
public class TraceIdHolder {

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<>();

    public static String get() {
        return TRACE_ID.get();
    }

    public static void set(String traceId) {
        TRACE_ID.set(traceId);
    }
}
