/*
 * Holds a category id with an id list and a retail price list, both stored by reference rather
 * than copied.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.List;

public class UpdateShelvesProductRequest extends BaseUserInfo {
    private String categoryId;
    private List<String> ids;
    private List<String> retailPrices;

    /**
     * The parameter retailPrice fills the retailPrices field.
     */
    public UpdateShelvesProductRequest(String categoryId, List<String> ids, List<String> retailPrice) {
        this.categoryId = categoryId;
        this.ids = ids;
        this.retailPrices = retailPrice;
    }
}
