/*
 * Formats dates into fixed patterns, building a new SimpleDateFormat on each call so that no
 * formatter is shared between threads. Each formatter uses the default locale and time zone, and
 * only the methods that check for a null Date return null for one.
 */
package com.brivitro.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <b>功能描述：</b> 日期工具
 */
public class DateUtil {

    /**
     * 按 "yyyy-MM-dd HH:mm:ss" 格式化日期
     */
    public static String formatHMS(Date date) {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormater.format(date);
    }

    /**
     * 返回日期的 "HH:mm" 部分
     */
    public static String formatHM(Date date) {
        // The pattern puts the hours and minutes between the two dashes: at 09:05:07 it gives
        // "<yyMMdd>-09:05-07", and index 1 of the split is "09:05".
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyMMdd-HH:mm-ss");
        return dateFormater.format(date).split("-")[1];
    }


    /**
     * 按 "yyyy-MM-dd" 格式化日期
     */
    public static String formatYMD(Date date) {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormater.format(date);
    }

    /**
     * new Date unboxes the Long, so a null argument throws NullPointerException. The value is
     * milliseconds since the epoch.
     */
    public static String formatTimeString(Long dateLong) {
        Date date = new Date(dateLong);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        String dateString = formatter.format(date);
        return dateString;
    }

    public static String formatDateString(Long dateLong) {
        Date date = new Date(dateLong);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(date);
        return dateString;
    }

    public static String formatTime(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    public static String formatMD(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        return dateFormat.format(date);
    }

    /**
     * patten can be any SimpleDateFormat pattern; an invalid one throws IllegalArgumentException.
     */
    public static String format(Date date, String patten) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(patten);
        return dateFormat.format(date);
    }

}
