package com.brivitro.base.util;

import com.brivitro.base.utils.DateUtil;

/**
 * Date helpers of DateUtil under another name.
 */
public class DateUtils extends DateUtil {

    /**
     * 按 "yyyy-MM-dd HH:mm:ss" 格式化时间戳(毫秒)
     */
    public static String formatTime(long time) {
        return formatDateString(time);
    }
}
