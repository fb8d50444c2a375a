package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Pairs a numeric status, fixed at construction, with the inherited user and store IDs.
 */
public class GetPaymentListRequest extends BaseUserInfo{
    private int status;

    public GetPaymentListRequest(int status) {
        this.status = status;
    }
}
