/*
 * Checks phone numbers, passwords, names and introductions against regular expressions compiled
 * once, and each check rejects null first. isPhoneValid is another name for isPhone.
 */
package com.brivitro.base.utils;

import java.util.regex.Pattern;

/**
 * <b>功能描述：</b> 输入校验工具类. A null value is never valid.
 */
public class ValidateUtils {

    /** 手机号: 1 followed by 10 digits. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 密码: 6 to 20 characters without spaces. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");
    /** 字母、数字、汉字 */
    private static final Pattern NAME = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    /** 字母、数字、汉字、常用标点符号 */
    private static final Pattern INTRO = Pattern.compile(
            "^[a-zA-Z0-9\\u4e00-\\u9fa5\\s,.!?;:'\"()\\-，。！？、；：“”‘’（）《》…]+$");

    public static boolean isPhone(String phone) {
        // matches() needs the whole string to fit, so "138001380001", which has 12 digits, fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return isPhone(phone);
    }

    public static boolean isPassword(String password) {
        // Example: "abc12" fails because it has only 5 characters, and "abc 123" fails because of
        // its space.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isNameValid(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isIntroValid(String intro) {
        return intro != null && INTRO.matcher(intro).matches();
    }
}
