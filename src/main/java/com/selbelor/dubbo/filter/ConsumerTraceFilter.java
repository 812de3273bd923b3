/*
 * Dubbo consumer-side filter that copies the calling thread's login user, language and admin flag
 * into the invocation attachments. It then adds the trace ID and business account through
 * DubboTraceUtils before invoking the remote service. ProviderTraceFilter reads these same
 * attachment keys on the other side, so the key names must match in both filters.
 */
package com.selbelor.dubbo.filter;

import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.dubbo.trace.DubboTraceType;
import com.selbelor.dubbo.trace.DubboTraceUtils;

import org.apache.dubbo.common.extension.Activate;
import org.apache.dubbo.rpc.Filter;
import org.apache.dubbo.rpc.Invocation;
import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.Result;
import org.apache.dubbo.rpc.RpcException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * dubbo消费端链路传递过滤器
 *
 */
@Activate(group = {"consumer"})
public class ConsumerTraceFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(ConsumerTraceFilter.class);

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        // The provider casts this value back to LoginUser, so whatever is attached here must be a
        // LoginUser or null.
        invocation.setAttachment("loginUser",SysUtil.getLoginUser());
        invocation.setAttachment("language",I18nUtil.getCurrentLanguage());
        invocation.setAttachment("adminFlag",AdminFlagUtil.getAdminFlag());
        log.debug(":::ConsumerTraceFilter before{}",SysUtil.getLoginUser());
        // Trace data is attached before invoke so that it travels with this same call.
        DubboTraceUtils.traceDubbo(invocation, DubboTraceType.CONSUMER);
        Result result = invoker.invoke(invocation);
        log.debug(":::ConsumerTraceFilter after{}",SysUtil.getLoginUser());
        return result;
    }
}
