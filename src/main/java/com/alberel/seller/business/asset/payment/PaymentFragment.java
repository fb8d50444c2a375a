/*
 * Shows one type of income and expense record as a refreshable list. newInstance puts the type in
 * the fragment arguments, and initView reads it and starts a load through AssetPresenter. The
 * presenter reports back through onGetPayment, which passes the records to the refresh base class.
 * Tapping a row opens the order details for that record's order number. Becoming visible again
 * inside a pager reloads the list.
 */
package com.alberel.seller.business.asset.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.asset.AssetPresenter;
import com.alberel.seller.business.order.OrderDetailActivity;
import com.alberel.seller.data.common.Payment;
import com.alberel.seller.data.net.result.PaymentResult;
import com.alberel.seller.framework.refresh.RefreshFragment;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;
import com.brivitro.base.utils.TimeUtil;
import com.brivitro.base.utils.Util;

/**
 * 收支记录列表
 */

public class PaymentFragment extends RefreshFragment implements AssetPresenter.IGetPayment {

    private int type;   // 收支类型
    /**
     * False until the fragment has been visible once after initView. While it is true, each later
     * visibility triggers a reload.
     */
    private boolean isDataChanged = false;


    public static PaymentFragment newInstance(int type) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        isDataChanged = false;
        // With no arguments, the type falls back to 0.
        type = getArguments() != null ? getArguments().getInt("EXTRA_TYPE") : 0;
        showWaiting();
        onViewRefresh();
    }

    @Override
    public void onViewRefresh() {
        AssetPresenter.getPaymentList(this, type);
    }

    @Override
    public void onLoadMore(int page) {

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        PaymentAdapter adapter =  new PaymentAdapter();
        // The clicked record is fetched from the adapter by position, and its order number goes
        // into the intent under EXTRA_ORDER.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("EXTRA_ORDER", adapter.getItem(pos).getOrderNum());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.empty_pay_record;
    }

    @Override
    public void onGetPayment(PaymentResult paymentResult) {
        showRefreshData(paymentResult.getList());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: after initView, the first visible call only sets the flag, because initView has
        // already loaded the list. The second and later visible calls reload the list for the same
        // type.
        if (isVisibleToUser && isDataChanged) {
            AssetPresenter.getPaymentList(this, type);
        }
        if (isVisibleToUser) {
            isDataChanged = true;
        }
    }


    class PaymentAdapter extends BaseAdapter<Payment> {

        public PaymentAdapter() {
            super(R.layout.item_balance_detail, null);
        }

        @Override
        public void converts(ViewHolder holder, Payment item) {
            // The time is shown as month-day above hour:minute:second on two lines. The price is
            // blue when the profit status is set and red otherwise.
            holder.setText(R.id.tv_time, TimeUtil.getDate(item.getTime(), "MM-dd\nHH:mm:ss").trim())
                    .setText(R.id.tv_order_desc, item.getDesc())
                    .setText(R.id.tv_order_type, item.getProductName())
                    .setText(R.id.tv_price, item.getProfit())
                    .setTextColor(R.id.tv_price, Util.getColor(item.isProfitStatus() ? R.color.blue_price : R.color.red));
        }
    }

}
