package com.brivitro.base.util;

import com.brivitro.base.utils.GsonUtil;

import java.util.List;

/**
 * Json helpers of GsonUtil under another name; toJson comes from GsonUtil.
 */
public class JsonUtil extends GsonUtil {

    /**
     * 解析json数组, an empty list for null text.
     */
    public static <T> List<T> parseList(Class<T> clazz, String json) {
        return toList(clazz, json);
    }
}
