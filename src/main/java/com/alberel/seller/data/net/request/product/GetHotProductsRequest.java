/*
 * Tracks a page counter starting at 0: getHotProducts resets it and advances to 1, addHotProducts
 * adds one, anewAddHotProducts subtracts one, and each returns this for chaining.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

public class GetHotProductsRequest extends BaseUserInfo {
    private int pageNumber = 0;

    public GetHotProductsRequest getHotProducts() {
        pageNumber = 0;
        return addHotProducts();
    }

    public GetHotProductsRequest addHotProducts() {
        pageNumber ++;
        return this;
    }

    public GetHotProductsRequest anewAddHotProducts() {
        pageNumber --;
        return this;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
