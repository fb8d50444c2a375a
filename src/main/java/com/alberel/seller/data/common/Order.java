/*
 * Holds one row of the order list as the list reply supplies it. Nothing in the class assigns its
 * fields, so they are filled by reflection-based parsing and only read through the getters. Money
 * values stay text and are shown as received.
 */
package com.alberel.seller.data.common;

import java.util.List;

/**
 * One row of the order list.
 */
public class Order {
    private String id;
    private long time;
    /**
     * 状态文字
     */
    private String status;
    private List<OrderProduct> productInfo;
    private String totalAmount;
    private String postCost;
    private String profit;
    private boolean showLookLogistics;

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public List<OrderProduct> getProductInfo() {
        return productInfo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPostCost() {
        return postCost;
    }

    public String getProfit() {
        return profit;
    }

    public boolean isShowLookLogistics() {
        return showLookLogistics;
    }
}
