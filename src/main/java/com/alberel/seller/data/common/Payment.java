/*
 * Holds one income-or-expense record as parsed from the reply. Nothing in the class assigns its
 * fields, so parsing fills them. The profit amount stays text. profitStatus picks its colour.
 */
package com.alberel.seller.data.common;

/**
 * 收支记录: one order's profit, settled or pending.
 */
public class Payment {
    private String orderNum;
    private long time;
    private String desc;
    private String productName;
    private String profit;
    /**
     * true for income, shown in blue.
     */
    private boolean profitStatus;

    public String getOrderNum() {
        return orderNum;
    }

    public long getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getProductName() {
        return productName;
    }

    public String getProfit() {
        return profit;
    }

    public boolean isProfitStatus() {
        return profitStatus;
    }
}
