/*
 * Pairs a Store with payment and order counts and today's payment, giving the counts as plain text
 * and the amount via Price.format.
 */
package com.alberel.seller.data.common;

import com.brivitro.base.common.Price;

public class StoreSummary {
    private Store store;
    private int paymentCount;
    /**
     * 累计订单
     */
    private int totalOrder;
    private double todayPayment;

    public Store getStore() {
        return store;
    }

    public String getPaymentCount() {
        // Concatenating with "" gives decimal text, e.g. 0 -> "0".
        return "" + paymentCount;
    }

    public String getTotalOrder() {
        return "" + totalOrder;
    }

    public String getTodayPayment() {
        return Price.format(todayPayment);
    }
}
