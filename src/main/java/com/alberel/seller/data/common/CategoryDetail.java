package com.alberel.seller.data.common;

import java.util.List;

/**
 * The products of one store category. NetClient makes an empty one when the server sends no
 * data, so products may be null.
 */
public class CategoryDetail {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
