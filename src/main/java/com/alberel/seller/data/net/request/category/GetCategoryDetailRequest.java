package com.alberel.seller.data.net.request.category;

import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class GetCategoryDetailRequest extends BaseUserInfo {
    private String categoryId;

    /**
     * Copies only the id out of the given Category; a null category throws NullPointerException
     * here.
     */
    public GetCategoryDetailRequest(Category category) {
        this.categoryId = category.getId();
    }
}
