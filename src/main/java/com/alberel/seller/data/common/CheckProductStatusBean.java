/*
 * Reply of a product-status check: the product code, and the store's id for that product when the
 * store already has it.
 */
package com.alberel.seller.data.common;

/**
 * 商品状态检查结果：商品编码，以及店铺已有该商品时它的 id（没有为 null）。
 */
public class CheckProductStatusBean {
    private String productCode;
    /**
     * A null id means the store does not have the product yet.
     */
    private String id;

    public String getProductCode() {
        return productCode;
    }

    public String getId() {
        return id;
    }
}
