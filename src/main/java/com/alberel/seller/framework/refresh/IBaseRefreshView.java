/*
 * Callbacks a paged list view gets from its loader: the first page, further pages, an empty result
 * and the end of paging.
 */
package com.alberel.seller.framework.refresh;

import com.brivitro.base.ui.BaseActivity;

import java.util.List;

public interface IBaseRefreshView<T extends BaseActivity> {

    void showRefreshData(List<T> data);

    void showLoadMoreData(List<T> data);

    void showEmptyView();

    void setNoMore(boolean hasMore);
}
