/*
 * Pairs the ids of the given products, in list order, with one category id, plus fields inherited
 * from BaseUserInfo.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UpdateShelvesProductListRequest extends BaseUserInfo {
    private List<String> ids = new ArrayList<>();
    private String categoryId;

    /**
     * An empty product list still sets categoryId and leaves ids empty.
     */
    public UpdateShelvesProductListRequest(List<Product> products, String categoryId) {
        for (Product product : products) {
            ids.add(product.getId());
        }
        this.categoryId = categoryId;
    }
}
