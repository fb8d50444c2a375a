/*
 * Holds one page of orders with its page number and whether more pages follow. PageRequest.setPage
 * copies these into the list's paging state.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Order;

import java.util.List;

/**
 * One page of bag orders.
 */
public class BagOrderListResult {
    private List<Order> list;
    private int currentPage;
    private boolean hasMore;

    public List<Order> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Overwrites the page number that came with the reply.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Pages count from 1.
     */
    public boolean isFirstPage() {
        // For example, currentPage 1 gives true and 2 gives false. A reply without a page number
        // leaves it at 0, which is not the first page.
        return currentPage == 1;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
