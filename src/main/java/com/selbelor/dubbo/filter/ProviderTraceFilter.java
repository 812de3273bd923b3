/*
 * Dubbo provider-side filter that restores the context sent by ConsumerTraceFilter. Language and
 * admin flag are applied to the current thread on every call. Login user, tenant, trace ID and
 * business account are set only when a login user arrived. After such a call it clears those
 * thread-bound values, so a later request handled on the same thread does not inherit them.
 */
package com.selbelor.dubbo.filter;

import com.selbelor.common.context.BusAccountHolder;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.dubbo.trace.DubboTraceType;
import com.selbelor.dubbo.trace.DubboTraceUtils;

import org.apache.dubbo.common.extension.Activate;
import org.apache.dubbo.rpc.Filter;
import org.apache.dubbo.rpc.Invocation;
import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.Result;
import org.apache.dubbo.rpc.RpcException;

/**
 *
 * provider 链路传递过滤器
 *
 */
@Activate(group = {"provider"})
public class ProviderTraceFilter implements Filter {

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        LoginUser loginUser = (LoginUser) invocation.getObjectAttachment("loginUser");
        String language = (String) invocation.getObjectAttachment("language");
        String adminFlag = (String) invocation.getObjectAttachment("adminFlag");
        // These two are applied in both branches, including when the attachments are absent and
        // the values are null.
        I18nUtil.setCurrentLanguage(language);
        AdminFlagUtil.setAdminFlag(adminFlag);
        Result result;
        //dubbo consumer 请求传递了登录人信息
        if (loginUser != null) {
            LoginUserContext.setUser(loginUser);
            // 设置多租户账号
            TenantContext.setTenant(loginUser.getElsAccount());
            // 跟踪信息
            DubboTraceUtils.traceDubbo(invocation, DubboTraceType.PROVIDER);
            // 执行方法
            result = invoker.invoke(invocation);
            // Cleanup follows invoke, so the context stays in place for the whole execution of the
            // service method.
            LoginUserContext.clear();
            I18nUtil.clear();
            // Setting null undoes the tenant set above and the trace ID and business account that
            // DubboTraceUtils put in their holders.
            TenantContext.setTenant(null);
            TraceIdHolder.set(null);
            BusAccountHolder.set(null);
        } else {
            // 执行方法
            result = invoker.invoke(invocation);
        }
        return result;
    }
}
