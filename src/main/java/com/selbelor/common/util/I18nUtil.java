/*
 * Per-thread language string kept in a ThreadLocal. getCurrentLanguage returns null until a value
 * is set, and clear removes the entry so a reused thread reads null again instead of an earlier
 * value.
 */
package com.selbelor.common.util;

/**
 * 当前线程的语言
 */
public class I18nUtil {

    private static final ThreadLocal<String> LANGUAGE = new ThreadLocal<>();

    public static String getCurrentLanguage() {
        return LANGUAGE.get();
    }

    public static void setCurrentLanguage(String language) {
        LANGUAGE.set(language);
    }

    public static void clear() {
        LANGUAGE.remove();
    }
}
