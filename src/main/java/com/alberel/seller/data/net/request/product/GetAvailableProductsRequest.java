/*
 * Carries only a category id, copied from the given Category at construction, plus whatever
 * BaseUserInfo contributes.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

/**
 * 获取可供货的商品请求参数
 */

public class GetAvailableProductsRequest extends BaseUserInfo {
    private String categoryId;

    public GetAvailableProductsRequest(Category category) {
        this.categoryId = category.getId();
    }
}
