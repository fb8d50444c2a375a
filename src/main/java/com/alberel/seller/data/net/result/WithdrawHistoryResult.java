/*
 * Holds one page of Withdraw entries together with its page number; both setters return this, and
 * page defaults to 0.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.Withdraw;

import java.util.List;

public class WithdrawHistoryResult {
    private List<Withdraw> list;
    private int page;

    public List<Withdraw> getList() {
        return list;
    }

    public WithdrawHistoryResult setList(List<Withdraw> list) {
        this.list = list;
        return this;
    }

    public int getPage() {
        return page;
    }

    public WithdrawHistoryResult setPage(int page) {
        this.page = page;
        return this;
    }
}
