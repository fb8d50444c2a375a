/*
 * Carries one page of products along with a flag that says whether more pages follow.
 */
package com.alberel.seller.data.common;

import java.util.List;

/**
 * 首页商品列表结果（热销商品分页、专场商品）。
 */
public class HomeResponseProduct {
    private List<Product> list;
    /**
     * When false, there are no further pages to load.
     */
    private boolean hasMore;

    public List<Product> getList() {
        return list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
