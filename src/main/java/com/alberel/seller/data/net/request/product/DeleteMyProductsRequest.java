/*
 * Collects the ids of the given products, in list order, alongside the fields inherited from
 * BaseUserInfo.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.ArrayList;
import java.util.List;

public class DeleteMyProductsRequest extends BaseUserInfo {
    private List<String> ids = new ArrayList<>();

    /**
     * A null entry in products throws on getId; duplicate products give duplicate ids.
     */
    public DeleteMyProductsRequest(List<Product> products) {
        for (Product product : products) {
            ids.add(product.getId());
        }
    }
}
