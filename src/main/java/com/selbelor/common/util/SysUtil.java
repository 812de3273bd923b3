/*
 * Static shortcuts over thread-bound state: the login user comes from LoginUserContext and the
 * purchase account from TenantContext, and Hutool copies lists of beans by matching property
 * names.
 */
package com.selbelor.common.util;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.mybatis.TenantContext;

import java.util.List;

public class SysUtil {

    public static LoginUser getLoginUser() {
        return LoginUserContext.getUser();
    }

    /**
     * 采购方账号即当前租户
     */
    public static String getPurchaseAccount() {
        return TenantContext.getTenant();
    }

    public static <T> List<T> copyProperties(List<?> source, Class<T> targetClass) {
        return BeanUtil.copyToList(source, targetClass);
    }
}
