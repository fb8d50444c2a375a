package com.brivitro.base.util;

import com.brivitro.base.utils.TimeUtil;

/**
 * Time helpers of TimeUtil under another name.
 */
public class TimeUtils extends TimeUtil {

    /**
     * 按 "yyyy-MM-dd HH:mm:ss" 格式化时间戳(毫秒)
     */
    public static String formatTime(long time) {
        return getDate(time);
    }
}
