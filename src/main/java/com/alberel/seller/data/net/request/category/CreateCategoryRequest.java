package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries only the new category name, plus the inherited user and store IDs.
 */
public class CreateCategoryRequest extends BaseUserInfo {
    private String name;

    public CreateCategoryRequest(String name) {
        this.name = name;
    }
}
