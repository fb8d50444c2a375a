/*
 * Holds one page of products and a hasMore flag that starts true; nothing here changes it.
 */
package com.alberel.seller.data.common;

import java.util.List;

public class Response {
    private List<Product> data;
    private boolean hasMore = true;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setList(List<Product> data) {
        this.data = data;
    }

    public List<Product> getList() {
        return data;
    }
}
