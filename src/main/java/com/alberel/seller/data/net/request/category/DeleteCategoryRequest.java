package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * Carries the id of the category to delete, plus the inherited user and store IDs.
 */
public class DeleteCategoryRequest extends BaseUserInfo {
    private String id;

    public DeleteCategoryRequest(String id) {
        this.id = id;
    }
}
