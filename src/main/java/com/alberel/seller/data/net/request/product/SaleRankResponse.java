/*
 * Holds one store's entry in the sales ranking as parsed from the reply.
 */
package com.alberel.seller.data.net.request.product;

/**
 * 店铺销量排行的一项。
 */
public class SaleRankResponse {
    private String id;
    private String storeImage;
    private String name;
    /**
     * This is a boxed Integer, so it is null when the reply omits it. Unboxing that null throws a
     * NullPointerException.
     */
    private Integer countSale;

    public String getId() {
        return id;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getName() {
        return name;
    }

    public Integer getCountSale() {
        return countSale;
    }
}
