package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries a new holder name and account, along with the user and store IDs captured by
 * BaseUserInfo.
 */
public class UpdatePaymentAccountRequest extends BaseUserInfo {
    private String name;
    private String account;

    public UpdatePaymentAccountRequest(String name, String account) {
        this.name = name;
        this.account = account;
    }
}
