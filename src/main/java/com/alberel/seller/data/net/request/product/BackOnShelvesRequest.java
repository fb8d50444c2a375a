/*
 * Turns a list of products into a list of their ids, alongside whatever fields BaseUserInfo
 * contributes.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.ArrayList;
import java.util.List;

public class BackOnShelvesRequest extends BaseUserInfo {
    private List<String> ids = new ArrayList<>();

    /**
     * Ids keep the input order; an empty list gives empty ids.
     */
    public BackOnShelvesRequest(List<Product> products) {
        for (Product product : products) {
            ids.add(product.getId());
        }
    }
}
