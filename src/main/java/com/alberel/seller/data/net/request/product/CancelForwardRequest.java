/*
 * Wraps one product's id, read once from the product when the request is built.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;

public class CancelForwardRequest {
    private String id;

    public CancelForwardRequest(Product product) {
        this.id = product.getId();
    }
}
