/*
 * Holds a withdrawal's amount, account, time and status, is Serializable, and treats status 0
 * alone as success.
 */
package com.alberel.seller.data.net.result;

import java.io.Serializable;

public class WithdrawResult implements Serializable {

    private double amount;
    private String account;
    private long time;
    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * Converts the double by string concatenation: 12.5 gives "12.5" and 100 gives "100.0".
     */
    public String getAmount() {
        return amount + "";
    }

    public long getTime() {
        return time;
    }

    public String getAccount() {
        return account;
    }

    public boolean isSuccessed() {
        return status == 0;
    }
}
