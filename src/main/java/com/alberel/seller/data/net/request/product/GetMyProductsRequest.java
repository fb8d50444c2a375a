package com.alberel.seller.data.net.request.product;

/**
 * 获取我的商品请求参数：分销商品的分页、搜索、排序条件，加上架状态
 */
public class GetMyProductsRequest extends GetDistributorProductsRequest {

    /**
     * 1 on shelves, 2 off shelves (Product.TYPE_ON_SHELVES, Product.TYPE_OFF_SHELVES).
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
