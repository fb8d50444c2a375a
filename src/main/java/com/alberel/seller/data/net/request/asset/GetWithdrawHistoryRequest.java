package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * The year and month strings have no setter, so they stay null.
 */
public class GetWithdrawHistoryRequest extends BaseUserInfo {
    private String year;
    private String month;
}
