/*
 * Lists hot products with pull-to-refresh and two actions per row, forward sale and put on
 * shelves, each opened for a result. Loads go through ProductActions.loadHotGoods and come back in
 * showGoods, but only once the user has created a store; without a store the refresh simply stops.
 * The list reloads when the fragment becomes visible, when the user pulls down, and when either
 * child screen returns RESULT_OK.
 */
package com.alberel.seller.business.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductActions;
import com.alberel.seller.business.goods.distributor.DistributorAdapter;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.utils.RecyclerViewDecoration;
import com.brivitro.base.utils.StatusBarUtils;

import java.util.List;

public class HotGoodsFragment extends ZBFragment implements ProductActions.ListCallback{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Declared as the base type but holds a HotProductAdapter, whose convert adds the stock and
     * shelf badges.
     */
    DistributorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.hot_goods);
        initToolbar();
        // Starts with no data; showGoods supplies the rows.
        adapter = new HotProductAdapter(null);

        recyclerView.addItemDecoration(new RecyclerViewDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_share: {
                        // Looks the row up in the fragment's own adapter field, not in the
                        // listener's parameter of the same name.
                        startForwardSale(HotGoodsFragment.this.adapter.getItem(position));
                    }
                    break;
                    case R.id.goods_shelf: {
                        startPutOnShelves(HotGoodsFragment.this.adapter.getItem(position));
                    }
                    break;
                }
            }
        });

        // Push the content below the status bar
        layout.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        setRefreshLayout(swipeLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods();
            }
        });
    }

    void loadGoods() {
        // Without a created store there is nothing to request, so the spinner is stopped directly
        // instead of waiting for showGoods.
        if (UserManager.getInstance().isStoreCreated()) {
            ProductActions.loadHotGoods( this);
        } else {
            stopRefresh();
        }
    }

    @Override
    public void showGoods(List<Product> products) {
        // Replaces all rows with the new list before the spinner stops.
        adapter.setNewData(products);
        stopRefresh();
    }

    public void startPutOnShelves(Product product) {
        Intent intent = new Intent(getContext(), PutOnShelvesActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        intent.putExtra("EXTRA_BACK_PRE_ACTIVITY", true);
        // Both launches pass the same flag and a distinct request code, 2009 here and 2008 for
        // forward sale, and onActivityResult checks for those codes.
        startActivityForResult(intent, 2009);
    }

    public void startForwardSale(Product product) {
        Intent intent = new Intent(getContext(), ForwardSaleActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        intent.putExtra("EXTRA_BACK_PRE_ACTIVITY", true);
        startActivityForResult(intent, 2008);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2009:
            case 2008: {
                // Only a RESULT_OK return reloads; a cancelled child screen leaves the list as it
                // was, and other request codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    loadGoods();
                }
            }
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible to the user, not just on first display.
        if (isVisibleToUser) {
            loadGoods();
        }
    }
}
