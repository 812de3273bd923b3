/*
 * Carries the trace ID and business account ID across a Dubbo call as two string attachments. On
 * the consumer side it reads them from TraceIdHolder and BusAccountHolder and writes them into the
 * invocation. On the provider side it reads the same keys back into those holders.
 */
package com.selbelor.dubbo.trace;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.context.BusAccountHolder;
import com.selbelor.common.trace.TraceIdHolder;

import org.apache.dubbo.rpc.Invocation;

/**
 * dubbo请求链路跟踪
 * <p>
 * 1. 消费端：traceId 存入 invocation
 * 2. 服务端：获取当前 traceId 存入 TraceIdHolder
 *
 */
public class DubboTraceUtils {

    private static final String X_COMMON_TRACE_ID = "ELS-COMMON-TRACE-ID";


    private static final String X_COMMON_BUS_ACCOUNT = "ELS-COMMON-BUS_ACCOUNT";

    /***
     *
     * 按调用端类型传递或恢复链路信息
     * @param invocation
     * @param type
     */
    public static void traceDubbo(Invocation invocation, final DubboTraceType type) {
        switch (type) {
            case PROVIDER:

                // 获取 traceId 存入 TraceIdHolder
                String traceId = invocation.getAttachment(X_COMMON_TRACE_ID);
                // This is set even when the attachment is missing, so the provider's trace ID is
                // whatever the consumer sent, possibly null.
                TraceIdHolder.set(traceId);
                //获取业务账号id，存到 BusAccountHolder，如果有的话
                String busAccountId = invocation.getAttachment(X_COMMON_BUS_ACCOUNT);
                    // A blank or missing business account is skipped, which leaves any value
                    // already in BusAccountHolder unchanged.
                    if (CharSequenceUtil.isNotBlank(busAccountId)) {
                    BusAccountHolder.set(busAccountId);
                }
                break;
            case CONSUMER:

                // 获取 traceId，存入 invocation
                invocation.setAttachment(X_COMMON_TRACE_ID, TraceIdHolder.get());
                //获取业务id 存放
                String busAccountId2 = BusAccountHolder.get();
                // The account attachment is added only when it is not blank, while the trace ID
                // above is always attached.
                if (CharSequenceUtil.isNotBlank(busAccountId2)) {
                    invocation.setAttachment(X_COMMON_BUS_ACCOUNT, busAccountId2);
                }
                break;
        }
    }

}
