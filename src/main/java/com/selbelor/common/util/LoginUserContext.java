/*
 * Holds the current LoginUser per thread in a ThreadLocal, and SysUtil.getLoginUser reads it.
 * clear removes the entry, so a reused thread gets null rather than an earlier user.
 */
package com.selbelor.common.util;

import com.selbelor.common.system.vo.LoginUser;

/**
 * 当前线程的登录人
 */
public class LoginUserContext {

    private static final ThreadLocal<LoginUser> USER = new ThreadLocal<>();

    public static LoginUser getUser() {
        return USER.get();
    }

    public static void setUser(LoginUser user) {
        USER.set(user);
    }

    public static void clear() {
        USER.remove();
    }
}
