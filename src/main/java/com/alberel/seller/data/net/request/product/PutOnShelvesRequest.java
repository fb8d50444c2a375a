/*
 * Holds a category id plus code and retail price lists, both lists stored by reference.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.List;

/**
 * 上架商品请求
 */

public class PutOnShelvesRequest extends BaseUserInfo {
    private String categoryId;
    private List<String> retailPrices;
    private List<String> codes;

    /**
     * Takes the code list first and the category id second, unlike the field order.
     */
    public PutOnShelvesRequest(List<String> codeList, String categoryId, List<String> priceList) {
        this.categoryId = categoryId;
        this.codes = codeList;
        this.retailPrices = priceList;
    }
}
