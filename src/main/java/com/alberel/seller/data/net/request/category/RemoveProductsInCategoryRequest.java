package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.List;

/**
 * Pairs a list of product ids with one category id. The list is stored as passed, not copied, so
 * caller edits carry over.
 */
public class RemoveProductsInCategoryRequest extends BaseUserInfo {
    private List<String> ids;
    private String categoryId;

    public RemoveProductsInCategoryRequest(List<String> ids, String categoryId) {
        this.ids = ids;
        this.categoryId = categoryId;
    }
}
