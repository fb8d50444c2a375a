/*
 * Base fragment for a paged list with pull-to-refresh and load-more. initView builds a vertical
 * list with dividers, gets the adapter from createAdapter and attaches it with an empty layout; a
 * subclass that pages then calls enableLoadMore. A pull runs onRefresh, then onViewRefresh, then
 * onRefreshData, and reaching the list's end runs onLoadMoreRequested, then onLoadMore, then
 * onPageLoaded. The subclass fetches the data and reports back through showRefreshData,
 * showLoadMoreData, showEmptyView, setNoMore, loadFail or refreshFail. Each gesture turns the
 * other off while it runs, and those callbacks turn it back on.
 */
package com.alberel.seller.framework.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.data.common.PageRequest;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.adapter.CustomLoadMoreView;
import com.brivitro.base.adapter.RecyclerViewDecoration;

import java.util.List;

/**
 * 通用下拉刷新+加载更多列表基类
 */
public abstract class RefreshFragment<T extends BaseQuickAdapter>
    extends ZBFragment
    implements IBaseRefreshView, BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, PageRequest.IRequest {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    protected T adapter;
    protected PageRequest pageRequest;
    
    @Override
    public int getContentViewId() {
        return R.layout.layout_common_refresh;
    }
    
    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // createAdapter runs once, here; the adapter, and so every method below that touches it,
        // cannot be used before initView.
        adapter = createAdapter();
        adapter.setEmptyView(getEmptyLayoutId(), recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
        pageRequest = new PageRequest();
        setRefresh(swipeRefreshLayout);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);
    }
    
    public void enableLoadMore() {
        // Must follow initView, since it uses the adapter built there; without this call
        // onLoadMoreRequested is never triggered.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    public int getEmptyLayoutId() {
        return R.layout.layout_empty_view;
    }

    @Override
    public void onRefresh() {
        // Load-more is off during a pull so a page request cannot race the reload; refreshFail
        // turns it back on.
        adapter.setEnableLoadMore(false);
        onViewRefresh();
    }

    @Override
    public void showRefreshData(List data) {
        dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // Replaces every row with the first page.
        adapter.setNewData(data);
    }

    @Override
    public void showLoadMoreData(List data) {
        dismiss();
        swipeRefreshLayout.setEnabled(true);
        adapter.addData(data);
        // Ends the loading footer so the adapter can ask for the next page.
        adapter.loadMoreComplete();
    }

    @Override
    public void showEmptyView() {
        dismiss();
        // Null clears the rows, which lets the empty layout set in initView show.
        adapter.setNewData(null);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setNoMore(boolean hasMore) {
        // The false argument keeps the end-of-list footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
        swipeRefreshLayout.setEnabled(true);
    }
    
    public void setEnableLoadMore(boolean hasMore) {
        adapter.setEnableLoadMore(hasMore);
    }

    public void loadFail() {
        adapter.loadMoreFail();
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Stops the spinner and turns load-more back on, which onRefresh turned off. Rows already
     * shown are left as they were.
     */
    public void refreshFail() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads; showLoadMoreData, setNoMore and loadFail turn
        // it back on.
        swipeRefreshLayout.setEnabled(false);
        onLoadMore(0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     *
     * @return adapter with BaseQuickAdapter<T, BaseViewHolder>
     */
    public abstract T createAdapter();

    @Override
    public PageRequest getPageRequest() {
        return pageRequest;
    }
    /**
     * method for loading more
     *
     * @param pageNumber
     */
    public void onLoadMore(int pageNumber) {
        onPageLoaded(pageNumber);
    }

    /**
     * method for refreshing
     */
    public void onViewRefresh() {
        onRefreshData();
    }

    /**
     * The same two hooks under the names some subclasses use.
     */
    public void onPageLoaded(int pageNumber) {
    }

    public void onRefreshData() {
    }

    public void setData(List data) {
        showRefreshData(data);
    }
    
}
