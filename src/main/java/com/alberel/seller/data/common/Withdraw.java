/*
 * Describes one withdrawal: id, amount, status code, payee, account and time text. The status maps
 * to a Chinese label and a colour resource, with static forms WithdrawDetail reuses.
 */
package com.alberel.seller.data.common;

import com.alberel.seller.R;
import com.brivitro.base.common.Price;

import java.io.Serializable;

public class Withdraw implements Serializable{
    public static final int STATUS_SUCCESS = 0;//已完成
    public static final int STATUS_FAIL = 1;//失败
    public static final int STATUS_REVIEWING = 2;//审核中
    public static final int STATUS_REVIEW_SUCCESS = 3;//审核通过
    public static final int STATUS_REVIEW_FAIL = 4;//审核失败
    private String id;
    private double amount;
    private int status;
    private String payee;
    private String account;
    private String time;

    public String getAmount() {
        // Formatting is left entirely to Price.format.
        return Price.format(amount);
    }

    public Withdraw setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return getStatusMsg(status);
    }

    /**
     * Maps the five codes 0 to 4 to labels, with 2 shown as "待审核"; any other code gives "状态未知".
     */
    public static String getStatusMsg(int status) {
        String msg;
        switch (status) {
            case STATUS_SUCCESS:
                msg = "已完成";
                break;
            case STATUS_FAIL:
                msg = "失败";
                break;
            case STATUS_REVIEWING:
                msg = "待审核";
                break;
            case STATUS_REVIEW_SUCCESS:
                msg = "审核通过";
                break;
            case STATUS_REVIEW_FAIL:
                msg = "审核失败";
                break;
            default:
                msg = "状态未知";
        }

        return msg;
    }

    public Withdraw setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getPayee() {
        return payee;
    }

    public Withdraw setPayee(String payee) {
        this.payee = payee;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public Withdraw setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public boolean isSuccessed() {
        // Only STATUS_SUCCESS counts, not STATUS_REVIEW_SUCCESS.
        return status == STATUS_SUCCESS;
    }

    public int getColor() {
        return getColor(status);
    }

    public static int getColor(int status) {
        // Codes 0 and 3 get blue_price; every other code, including unknown ones, gets
        // color_FA5A5A.
        return status == STATUS_SUCCESS || status == STATUS_REVIEW_SUCCESS ? R.color.blue_price : R.color.color_FA5A5A;
    }
}
