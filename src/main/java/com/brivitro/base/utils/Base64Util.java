/*
 * Base64 encoding of strings, taken as UTF-8 bytes, and of byte arrays. NO_WRAP keeps line breaks
 * out of the output, and failures are printed.
 */
package com.brivitro.base.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * <b>功能描述：</b> Base64 编码工具类
 */
public class Base64Util {

    public static final String UTF8 = "UTF-8";

    public static byte[] encode2Binary(String data) {
        byte[] d = null;
        try {
            // For "hi" the UTF-8 bytes encode to "aGk=".
            d = Base64.encode(data.getBytes(UTF8), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String encode(String data) {
        byte[] d = encode2Binary(data);
        return new String(d);
    }

    public static String encode(byte[] data) {
        String res = null;
        try {
            res = new String(Base64.encode(data, Base64.NO_WRAP));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return res;
    }
}
