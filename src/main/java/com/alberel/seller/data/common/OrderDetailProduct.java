package com.alberel.seller.data.common;

/**
 * A product line of the order detail.
 */
public class OrderDetailProduct {
    private String name;
    private String price;
    private int count;
    private String propValue;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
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
