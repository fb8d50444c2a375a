/*
 * Bundles a category id, the recommand string and two lists of retail prices and codes with the
 * inherited BaseUserInfo fields.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.List;

public class ForwardProductRequest extends BaseUserInfo {
    private String categoryId;
    private String recommand;
    private List<String> retailPrices;
    private List<String>codes;

    /**
     * Both lists are stored by reference, so later edits to them show through here.
     */
    public ForwardProductRequest(String categoryId, String recommand, List<String> retailPrices, List<String> codes) {
        this.categoryId = categoryId;
        this.recommand = recommand;
        this.retailPrices = retailPrices;
        this.codes = codes;
    }
}
