package com.alberel.seller.data.common;

import com.alberel.seller.data.net.result.BagOrderListResult;

/**
 * Paging state of a list: the page asked for and its size are sent with a request (subclasses
 * add their own fields); whether more pages follow comes from the last reply.
 */
public class PageRequest {
    private int pageNumber;
    private int pageSize;
    /**
     * Known only from the reply, so it is not sent.
     */
    private transient boolean hasMore;

    /**
     * A view that keeps its own paging state.
     */
    public interface IRequest {
        PageRequest getPageRequest();
    }

    public PageRequest() {
    }

    /**
     * The page to ask for next; getCurrentPage reads it back.
     */
    public void setRequestPage(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getCurrentPage() {
        return pageNumber;
    }

    public int getNextPage() {
        return pageNumber + 1;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Takes the page and size a view asked for.
     */
    public void setPage(PageRequest page) {
        this.pageNumber = page.pageNumber;
        this.pageSize = page.pageSize;
    }

    /**
     * Takes the page a reply answered and whether more follow.
     */
    public void setPage(BagOrderListResult result) {
        this.pageNumber = result.getCurrentPage();
        this.hasMore = result.hasMore();
    }
}
