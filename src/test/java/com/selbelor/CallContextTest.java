/*
 * Checks that the caller's context survives a Dubbo call: values placed in the local holders
 * travel with callPanshi, and the Panshi method answers with what the provider side restored. The
 * last test runs ProviderTraceFilter directly to see that it empties the holders afterwards. The
 * AfterEach resets every holder the tests set, since these are static holders that would otherwise
 * carry values into later tests.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.context.BusAccountHolder;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.dubbo.filter.ProviderTraceFilter;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;

import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.RpcInvocation;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 23: the consumer filter sends the call context and the provider filter of the stand-in
 * program restores it; the Panshi stand-in answers with what it found restored.
 */
class CallContextTest extends StandInContext {

    @Autowired
    private CoreInvokeOtherRpcService other;

    @AfterEach
    void clear() {
        LoginUserContext.clear();
        I18nUtil.clear();
        AdminFlagUtil.setAdminFlag(null);
        TraceIdHolder.set(null);
        BusAccountHolder.set(null);
    }

    @Test
    void loginUserLanguageAdminFlagTraceAndBusinessAccountArriveAtTheProvider() {
        // No tenant is set on the caller side, yet the provider must report tenant P+RUN. That
        // value comes only from the login user's account.
        LoginUser user = new LoginUser();
        user.setElsAccount("P" + RUN);
        LoginUserContext.setUser(user);
        I18nUtil.setCurrentLanguage("en_US");
        AdminFlagUtil.setAdminFlag("1");
        TraceIdHolder.set("trace-" + RUN);
        BusAccountHolder.set("B" + RUN);
        JSONObject seen = other.callPanshi("context", new JSONObject());
        assertThat(seen.getString("loginUser")).isEqualTo("P" + RUN);
        assertThat(seen.getString("tenant")).isEqualTo("P" + RUN);
        assertThat(seen.getString("language")).isEqualTo("en_US");
        assertThat(seen.getString("adminFlag")).isEqualTo("1");
        assertThat(seen.getString("traceId")).isEqualTo("trace-" + RUN);
        assertThat(seen.getString("busAccount")).isEqualTo("B" + RUN);
    }

    @Test
    void withoutALoginUserOnlyLanguageAndAdminFlagAreRestored() {
        I18nUtil.setCurrentLanguage("zh_CN");
        AdminFlagUtil.setAdminFlag("0");
        // Without a login user, language and admin flag still arrive. The trace id set here must
        // not come back unchanged.
        TraceIdHolder.set("untraced-" + RUN);
        JSONObject seen = other.callPanshi("context", new JSONObject());
        assertThat(seen.getString("loginUser")).isNull();
        assertThat(seen.getString("language")).isEqualTo("zh_CN");
        assertThat(seen.getString("adminFlag")).isEqualTo("0");
        assertThat(seen.getString("traceId")).isNotEqualTo("untraced-" + RUN);
    }

    @Test
    void theProviderFilterLeavesNoCallerContextOnItsPooledThread() {
        LoginUser user = new LoginUser();
        user.setElsAccount("P" + RUN);
        // The invocation is built by hand with a user object and trace and account attachments,
        // and the filter runs on this thread with a mock invoker. Afterwards the tenant, trace and
        // account holders must be empty, so the filter undoes what it restored before returning.
        RpcInvocation invocation = new RpcInvocation();
        invocation.setObjectAttachment("loginUser", user);
        invocation.setAttachment("ELS-COMMON-TRACE-ID", "trace-" + RUN);
        invocation.setAttachment("ELS-COMMON-BUS_ACCOUNT", "B" + RUN);
        new ProviderTraceFilter().invoke(mock(Invoker.class), invocation);
        assertThat(TenantContext.getTenant()).isNull();
        assertThat(TraceIdHolder.get()).isNull();
        assertThat(BusAccountHolder.get()).isNull();
    }
}
