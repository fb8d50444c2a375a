/*
 * Shows the store sales ranking. initView sets up the list and starts a single request. When the
 * reply arrives, its first entry fills the header views and the rest go to the adapter. onClick
 * closes the screen.
 */
package com.alberel.seller.business.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.business.mine.adapter.SortingAdapter;
import com.alberel.seller.data.net.request.product.SaleRankRequest;
import com.alberel.seller.data.net.request.product.SaleRankResponse;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.List;

/**
 * 店铺销量排行：第一名显示在顶部，其余在列表中（从第二名起）。
 */
public class SortingActivity extends ZBActivity {
    SimpleDraweeView iv_no1;
    TextView tv_no1_sales;
    TextView tv_store_no1_name;
    RecyclerView recycle_view;

    private SortingAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sorting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts with no data. The rows arrive later through setNewData in loadRank.
        adapter = new SortingAdapter(this, null);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(adapter);
        // Must run after setAdapter, because the success callback writes into the adapter.
        loadRank();
    }

    private void loadRank() {
        // The waiting indicator is closed in onSuccessed.
        showWaiting();
        NetClient.getInstance().request(new SaleRankRequest(), new NetHandler<List<SaleRankResponse>>(this) {
            @Override
            public void onSuccessed(List<SaleRankResponse> result) {
                dismiss();
                // An empty reply leaves both the header and the list as they were.
                if (!result.isEmpty()) {
                    SaleRankResponse first = result.get(0);
                    ImageLoader.setRoundImage(SortingActivity.this, iv_no1, first.getStoreImage(), R.mipmap.no1_ps);
                    tv_store_no1_name.setText(first.getName());
                    // A null sales count shows as empty text. A count of 1200 shows as "¥1200".
                    tv_no1_sales.setText(first.getCountSale() == null ? "" : "¥" + first.getCountSale());
                    // subList(1, size) skips the top entry already shown above. With a single
                    // entry, for example, this is subList(1, 1), so the list is empty.
                    adapter.setNewData(result.subList(1, result.size()));
                }
            }
        });
    }

    /**
     * Finishes the screen whatever view was tapped.
     */
    void onClick(View view) {
        finish();
    }
}
