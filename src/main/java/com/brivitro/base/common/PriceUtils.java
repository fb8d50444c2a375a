package com.brivitro.base.common;

/**
 * Price helpers under another name: toPriceText gives the plain two-decimal text and
 * format(String) adds the ¥ sign.
 */
public class PriceUtils extends Price {

    public static String toPriceText(double price) {
        return format(price);
    }

    public static String toPriceText(String price) {
        try {
            return format(Double.parseDouble(price));
        } catch (Exception e) {
            return price == null ? "" : price;
        }
    }

    public static String format(String price) {
        return withRMBFlag(price);
    }
}
