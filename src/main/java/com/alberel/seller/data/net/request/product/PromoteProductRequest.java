/*
 * Holds one product's id, read from the product when the request is built.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;

public class PromoteProductRequest {

    private String id;

    public PromoteProductRequest(Product product) {
        this.id = product.getId();
    }
}
