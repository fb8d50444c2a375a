/*
 * Lists orders of one type with pull-to-refresh and paging through the RefreshFragment base.
 * initView reads the type, wires row clicks to OrderDetailActivity, loads page 1 and enables
 * load-more. Refresh and load-more both set the shared pageRequest before calling
 * OrderPresenter.getOrderList. onGetOrderList then uses the result's page to decide whether to
 * replace or append rows, and stores the paging state for the next load.
 */
package com.alberel.seller.business.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.data.net.result.BagOrderListResult;
import com.alberel.seller.framework.refresh.RefreshFragment;

public class OrderListFragment extends RefreshFragment implements OrderPresenter.IGetOrderListView {
    private OrderListAdapter adapter;
    private int type;

    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    protected void initView() {
        super.initView();
        // A missing arguments Bundle gives type -1, and that value is sent to the order-list
        // request as is.
        type = getArguments() != null ? getArguments().getInt("EXTRA_TYPE") : -1;
        // initView dereferences the adapter field, which only createAdapter assigns.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The outer adapter field is used, not the listener parameter, and the order id is
                // passed under "EXTRA_ORDER".
                intent.putExtra("EXTRA_ORDER", OrderListFragment.this.adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        onViewRefresh();
        enableLoadMore();
    }


    @Override
    public void onViewRefresh() {
        // A refresh always restarts at page 1 with 20 rows per page. The presenter reads these
        // values from getPageRequest() when it builds the request.
        pageRequest.setRequestPage(1);
        pageRequest.setPageSize(20);
        Log.i("aaaaa", "onViewRefresh");
        OrderPresenter.getOrderList(type, this);
    }

    @Override
    public void onLoadMore(int pager) {
        Log.i("aaaaa", "onLoadMore");
        if (pageRequest.hasMore()) {
            pageRequest.setRequestPage(pageRequest.getNextPage());
            pageRequest.setPageSize(20);
            OrderPresenter.getOrderList(type, this);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return adapter = new OrderListAdapter(getContext(), null);
    }

    @Override
    public void onGetOrderList(BagOrderListResult result) {
        Log.i("aaaaa", "result.isFirstPage():" + result.isFirstPage());
        // The page this fragment requested is stamped onto the result before isFirstPage() is
        // checked. After a refresh the current page is 1, so the rows replace the list, and later
        // pages append.
        result.setCurrentPage(pageRequest.getCurrentPage());
        if (result.isFirstPage()) {
            showRefreshData(result.getList());
        } else {
            showLoadMoreData(result.getList());
        }
        // The paging state is updated from the result, and load-more stays enabled only while
        // pageRequest reports more pages.
        pageRequest.setPage(result);
        setEnableLoadMore(pageRequest.hasMore());
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.layout_empty_order;
    }
}
