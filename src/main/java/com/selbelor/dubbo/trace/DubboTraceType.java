/*
 * Tells DubboTraceUtils which side of a call it runs on. Each constant carries a readable name.
 */
package com.selbelor.dubbo.trace;

/**
 *
 *  dubbo 调用日志记录 类型
 *
 */
public enum DubboTraceType {
    PROVIDER("Provider"),
    CONSUMER("Consumer");

    private String type;

    public String getType() {
        return type;
    }

    DubboTraceType(final String type) {
        this.type = type;
    }
}
