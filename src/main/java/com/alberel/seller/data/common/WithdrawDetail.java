/*
 * Holds one withdrawal's detail, including a reason and a numeric time, and reuses Withdraw's
 * status constant and colour mapping so both screens agree.
 */
package com.alberel.seller.data.common;

import com.brivitro.base.common.Price;

public class WithdrawDetail {
    private String account;
    private double amount;
    private int status;
    private String payee;
    private long time;
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    public long getTime() {
        return time;
    }

    public String getPayee() {
        return payee;
    }

    public String getAmount() {
        return Price.format(amount);
    }

    public boolean isSuccessed() {
        // Only status 0 counts as success, matching Withdraw.isSuccessed.
        return status == Withdraw.STATUS_SUCCESS;
    }

    public int getColor() {
        // Delegates to Withdraw.getColor, so codes 0 and 3 share one colour and all other codes
        // the other.
        return Withdraw.getColor(status);
    }
}
