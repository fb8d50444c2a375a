package com.alberel.seller.data.common;

/**
 * One parcel of an order.
 */
public class OrderShipInfo {
    /**
     * 运单号
     */
    private String shipNo;

    public String getShipNo() {
        return shipNo;
    }
}
