/*
 * Shows the products of one special in a two-column grid and sends each tap either to forward
 * sales or to the product detail. initView sets up the adapter and its click listener before
 * loadProducts fills the list. The request therefore always lands in an adapter that is ready.
 */
package com.alberel.seller.business.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.home.adapter.ActiveGrideAdapter;
import com.alberel.seller.data.common.HomeResponseProduct;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.SpecialPageRequest;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;

/**
 * 专场详情：专场（"specialId"）的商品列表。
 */
public class ActiveActivity extends ZBActivity {

    private ActiveGrideAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_active;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("专场详情");
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list starts with no data, so the grid stays empty until the request succeeds.
        adapter = new ActiveGrideAdapter(this, R.layout.item_active_grid, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer, typed adapter is used rather than the raw parameter, so getItem
                // returns a Product without a cast.
                Product product = ActiveActivity.this.adapter.getItem(position);
                // 分享非源商品进转发销售，其它进商品详情
                if (view.getId() == R.id.tv_share && !product.isInMyProductList()) {
                    Intent intent = new Intent(ActiveActivity.this, ForwardSaleActivity.class);
                    intent.putExtra("EXTRA_PRODUCT", product);
                    startActivity(intent);
                } else {
                    // Reached by every other child click, and by tv_share on a product for which
                    // isInMyProductList is true.
                    GoodDetailActivity.start(ActiveActivity.this, product);
                }
            }
        });
        loadProducts();
    }

    private void loadProducts() {
        SpecialPageRequest request = new SpecialPageRequest();
        // Without a "specialId" extra, getStringExtra gives null and the request is sent with that
        // null id.
        request.setSpecialId(getIntent().getStringExtra("specialId"));
        showWaiting();
        NetClient.getInstance().request(request, new NetHandler<HomeResponseProduct>(this) {
            @Override
            public void onSuccessed(HomeResponseProduct result) {
                dismiss();
                // setNewData replaces the whole list with the response's list instead of appending
                // to it.
                adapter.setNewData(result.getList());
            }
        });
    }
}
