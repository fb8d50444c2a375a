package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries a category id and its new name, plus the user and store IDs from BaseUserInfo.
 */
public class UpdateCategoryRequest extends BaseUserInfo {
    private String id;
    private String name;

    public UpdateCategoryRequest(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
