package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries an account and an amount, both kept as strings, next to the inherited user and store
 * IDs.
 */
public class GetPaidRequest extends BaseUserInfo {
    private String account;
    private String amount;

    public GetPaidRequest(String account, String amount) {
        this.account = account;
        this.amount = amount;
    }
}
