/*
 * Builds a list of product ids from either a List or varargs of products; both constructors fill
 * ids in the given order.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.account.BaseUserInfo;

import java.util.ArrayList;
import java.util.List;

public class PullOffShelvesRequest extends BaseUserInfo {
    private List<String> ids = new ArrayList<>();

    public PullOffShelvesRequest(List<Product> products) {
        for (Product product : products) {
            ids.add(product.getId());
        }
    }

    /**
     * Called with no arguments, ids stays empty.
     */
    public PullOffShelvesRequest(Product ...products) {
        for (Product product : products) {
            ids.add(product.getId());
        }
    }
}
