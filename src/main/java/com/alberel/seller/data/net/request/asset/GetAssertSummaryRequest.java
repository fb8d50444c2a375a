package com.alberel.seller.data.net.request.asset;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Adds status, which has no setter and so keeps its default 0.
 */
public class GetAssertSummaryRequest extends BaseUserInfo {
    private int status;
}
