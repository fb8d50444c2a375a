/*
 * Holds one product line of an order as parsed from the reply. The price stays text, shown as
 * received. The count is a plain int, 0 when the reply omits it. OrderDetailProduct reuses these
 * fields unchanged.
 */
package com.alberel.seller.data.common;

/**
 * A product line of an order in the order list.
 */
public class OrderProduct {
    private String name;
    private String price;
    private String type;
    private int count;
    private String propValue;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getPropValue() {
        return propValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
