/*
 * Opens the dialer with a number, through Util.makePhoneCall.
 */
package com.brivitro.base.utils;

/**
 * <b>功能描述：</b> 电话工具类
 */
public class PhoneUtils {

    /**
     * 拨打电话
     */
    public static void call(String phone) {
        Util.makePhoneCall(phone);
    }
}
