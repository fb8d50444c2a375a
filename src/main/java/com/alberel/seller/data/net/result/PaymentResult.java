/*
 * Wraps a list of Payment entries; setList returns this so calls can chain, and the list is null
 * until assigned.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Payment;

import java.util.List;

/**
 * 收款记录结果
 */
public class PaymentResult {
    private List<Payment> list;

    public List<Payment> getList() {
        return list;
    }

    public PaymentResult setList(List<Payment> list) {
        this.list = list;
        return this;
    }
}
