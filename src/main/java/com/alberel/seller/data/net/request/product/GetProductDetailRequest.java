/*
 * Copies a product's id and code at construction, so later changes to the product are not
 * reflected.
 */
package com.alberel.seller.data.net.request.product;

import com.alberel.seller.data.common.Product;

public class GetProductDetailRequest {

    private String id;
    private String code;
    public GetProductDetailRequest(Product product) {
        this.id = product.getId();
        this.code = product.getCode();
    }

}
