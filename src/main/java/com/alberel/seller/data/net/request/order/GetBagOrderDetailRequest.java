package com.alberel.seller.data.net.request.order;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries one order id string, plus the user and store IDs inherited from BaseUserInfo.
 */
public class GetBagOrderDetailRequest extends BaseUserInfo {
    private String id;

    public GetBagOrderDetailRequest(String id) {
        this.id = id;
    }
}
