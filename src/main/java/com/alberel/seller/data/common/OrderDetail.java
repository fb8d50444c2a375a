/*
 * Holds one order as the detail reply supplies it: receiver, product lines, amounts, shipping,
 * payment and express data. The getters return the parsed values unchanged. The one derived value
 * is getStatusImg, which maps the numeric status to an icon resource. That status is kept apart
 * from the status text sent with it.
 */
package com.alberel.seller.data.common;

import android.support.annotation.DrawableRes;

import com.alberel.seller.R;

import java.util.List;

/**
 * One order with its receiver, goods, amounts, payment and express.
 */
public class OrderDetail {
    private String id;
    /**
     * 0 待付款, 1 待发货, 2 已发货, 3 已完成
     */
    private int status;
    /**
     * Shown as the status label. It is read from the reply and is never derived from status, so
     * the two can disagree.
     */
    private String statusName;
    private String goodsAmountPrice;
    private String shipPrice;
    private long createTime;
    private String shipMethod;
    private String payMethod;
    /**
     * Read separately from paymentTime. A zero or missing time does not by itself mean unpaid.
     */
    private boolean paid;
    private long paymentTime;
    private String expressName;
    private String trackingNo;
    private String expressInfo;
    /**
     * Null when the reply has no receiver object. getReceiver passes that null to the caller.
     */
    private Receiver receiver;
    /**
     * The same fields as an order-list product line, since OrderDetailProduct adds nothing.
     */
    private List<OrderDetailProduct> list;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Icon shown beside the status name.
     */
    @DrawableRes
    public int getStatusImg() {
        // Only 0, 1 and 2 have their own icons. Any other value, for example 3 or an unexpected 7,
        // falls to default and gets the done icon.
        switch (status) {
            case 0://待付款
                return R.mipmap.order_status_unpay;
            case 1://待发货
                return R.mipmap.order_status_unsend;
            case 2://已发货
                return R.mipmap.order_status_sent;
            default://已完成
                return R.mipmap.order_status_done;
        }
    }

    public String getGoodsAmountPrice() {
        return goodsAmountPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getShipMethod() {
        return shipMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public boolean isPaid() {
        return paid;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public List<OrderDetailProduct> getList() {
        return list;
    }

    /**
     * 收货人
     */
    public static class Receiver {
        private String name;
        private String phone;
        private String addr;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }
    }
}
