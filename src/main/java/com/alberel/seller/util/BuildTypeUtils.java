/*
 * Reports the build environment by comparing a fixed string with one of the constants in the
 * nested BuildTypeCode class.
 */
package com.alberel.seller.util;

import android.text.TextUtils;

/**
 * 获取编译环境类型的工具类.
 */
public class BuildTypeUtils {

    /**
     * These constants are private, but the enclosing class may still read them, because Java lets
     * an outer class and its nested classes share private members.
     */
    public class BuildTypeCode {
        private static final String RELEASE = "release";
        private static final String DEBUG = "debug";
        private static final String QA = "qa";
    }

    /**
     * 判断是否为正式环境.
     */
    public static boolean isRelease() {
        return TextUtils.equals("release", BuildTypeCode.RELEASE);
    }

    /**
     * 判断是否为测试环境.
     */
    public static boolean isDebug() {
        return TextUtils.equals("release", BuildTypeCode.DEBUG);
    }

    /**
     * 判断是否为测试正式环境.
     */
    public static boolean isQa() {
        return TextUtils.equals("release", BuildTypeCode.QA);
    }
}
