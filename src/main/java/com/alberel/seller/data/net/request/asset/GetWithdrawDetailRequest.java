package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries a single id string, set once in the constructor, plus the inherited user and store IDs.
 */
public class GetWithdrawDetailRequest extends BaseUserInfo {
    private String id;

    public GetWithdrawDetailRequest(String id) {
        this.id = id;
    }
}
