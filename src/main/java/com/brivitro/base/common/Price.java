package com.brivitro.base.common;

import java.util.Locale;

/**
 * 价格格式化: two decimals, optionally with the ¥ sign.
 */
public class Price {

    /**
     * 12.5 gives "12.50".
     */
    public static String format(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * 12.5 gives "¥12.50".
     */
    public static String withRMBFlag(double price) {
        return "¥" + format(price);
    }

    /**
     * Text that is not a number is shown as it is, after the sign.
     */
    public static String withRMBFlag(String price) {
        try {
            return withRMBFlag(Double.parseDouble(price));
        } catch (Exception e) {
            return "¥" + (price == null ? "" : price);
        }
    }
}
