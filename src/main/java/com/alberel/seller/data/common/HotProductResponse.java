/*
 * The same reply as the home list, with hasMore read as its inverse.
 */
package com.alberel.seller.data.common;

/**
 * 热销商品分页结果：与首页同一回复，没有更多即数据加载完毕。
 */
public class HotProductResponse extends HomeResponseProduct {

    /**
     * For example, hasMore false gives true here, so loading stops.
     */
    public boolean isLoadDataEnd() {
        return !isHasMore();
    }
}
