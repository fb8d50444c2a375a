package com.alberel.seller.data.net.request.order;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Holds only the user and store IDs inherited from BaseUserInfo.
 */
public class GetOrderSummary extends BaseUserInfo {
}
