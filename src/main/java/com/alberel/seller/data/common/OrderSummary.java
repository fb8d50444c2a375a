package com.alberel.seller.data.common;

/**
 * Order counts by status. An empty one (all 0) stands for a reply without data.
 */
public class OrderSummary {
    private int unPayCount;
    private int unSendCount;
    private int shipedCount;
    private int doneCount;

    public OrderSummary() {
    }

    public int getUnPayCount() {
        return unPayCount;
    }

    public int getUnSendCount() {
        return unSendCount;
    }

    public int getShipedCount() {
        return shipedCount;
    }

    public int getDoneCount() {
        return doneCount;
    }
}
