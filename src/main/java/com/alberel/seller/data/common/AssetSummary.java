package com.alberel.seller.data.common;

import com.brivitro.base.common.Price;

/**
 * The store's assets and the state of its real-name review.
 */
public class AssetSummary {
    /**
     * 1 审核中, 2 审核失败, 3 未认证; any other value may withdraw.
     */
    private int reviewStatus;
    /**
     * Text of the button, following reviewStatus.
     */
    private String review;
    /**
     * 提现账户
     */
    private String account;
    /**
     * 可提现金额
     */
    private double available;
    /**
     * 累计收益
     */
    private String profit;
    /**
     * 待结算
     */
    private String pending;
    /**
     * 提现中
     */
    private String withDrawing;

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getReview() {
        return review;
    }

    public String getAccount() {
        return account;
    }

    public double getAvailable() {
        return available;
    }

    /**
     * Formatted with Price.format.
     */
    public String getAvailableString() {
        return Price.format(available);
    }

    public String getProfit() {
        return profit;
    }

    public String getPending() {
        return pending;
    }

    public String getWithDrawing() {
        return withDrawing;
    }
}
