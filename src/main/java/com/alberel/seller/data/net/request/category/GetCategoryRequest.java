package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Holds only the user and store IDs inherited from BaseUserInfo.
 */
public class GetCategoryRequest extends BaseUserInfo{
}
