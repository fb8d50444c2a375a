/*
 * One parcel's tracking data: the goods name, status, carrier, bill code and picture URL, plus a
 * list of ScanInfo scan records. It holds only getters, so the fields are filled from outside.
 */
package com.alberel.seller.data.common;

import java.util.List;

/**
 * Tracking of one parcel, with its scan records.
 */
public class LogisticsInfo {
    /**
     * The sales name of the goods in the parcel.
     */
    private String productSalesName;
    /**
     * 物流状态
     */
    private String scanType;
    /**
     * 快递公司
     */
    private String shipType;
    /**
     * The waybill number of the parcel.
     */
    private String billCode;
    /**
     * A picture URL for the parcel.
     */
    private String masterUrl;
    /**
     * Scan records for the parcel, or null if the reply had none.
     */
    private List<ScanInfo> list;

    public String getProductSalesName() {
        return productSalesName;
    }

    public String getScanType() {
        return scanType;
    }

    public String getShipType() {
        return shipType;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getMasterUrl() {
        return masterUrl;
    }

    public List<ScanInfo> getList() {
        return list;
    }

    /**
     * 一条物流记录
     */
    public static class ScanInfo {
        /**
         * Text of the scan event.
         */
        private String desc;
        /**
         * The scan time, kept as a string exactly as received.
         */
        private String scanDate;

        public String getDesc() {
            return desc;
        }

        public String getScanDate() {
            return scanDate;
        }
    }
}
