/*
 * Shows a product's detail in a RecyclerView whose first two items match the two tabs of a
 * CommonTabLayout, with the tabs and the list kept in step both ways. Loading and shelf actions go
 * through static GoodsContract calls, which answer through showDetail, showError,
 * showManagerAfterAction and onProductUpdated. showDetail replaces product and picks which bottom
 * bar to show, and the click handler acts on that product: share or forward, edit, take off
 * shelves, or call.
 */
package com.alberel.seller.business.goods.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.business.goods.GoodsDetailAdapter;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.alberel.seller.framework.refresh.RefreshActivity;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.util.PhoneUtils;
import com.brivitro.base.ui.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends RefreshActivity implements GoodsContract.DetailView, GoodsContract.OnProductOnShelvesListener, GoodsContract.PutOffView {

    Product product;
    GoodsDetailAdapter detailAdapter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.goods_detail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.distributor_layout)
    LinearLayout distributorLayout;
    @BindView(R.id.order_tab_layout)
    CommonTabLayout orderTabLayout;
    /**
     * Tab positions 0 and 1 are the adapter positions the tab listener scrolls to.
     */
    private final String[] tabTitles = {"商品", "详情"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        setTitle(R.string.product_detail);
        toolbarTitle.setVisibility(View.GONE);
        // The intent's product seeds the adapter until showDetail supplies the loaded detail.
        product = (Product) getIntent().getSerializableExtra("EXTRA_PRODUCT");
        detailAdapter = new GoodsDetailAdapter(this, product);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailAdapter);
        loadData();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItemPosition =
                            ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // If the last visible item is 0 the first tab is chosen; if it is 1 but the
                    // list cannot scroll up (both items fit on screen), the first tab still wins,
                    // otherwise the second; any higher position leaves the tab unchanged.
                    if (lastVisibleItemPosition == 0) {
                        orderTabLayout.setCurrentTab(0);
                    } else if (lastVisibleItemPosition == 1) {
                        if (!recyclerView.canScrollVertically(-1)) {
                            orderTabLayout.setCurrentTab(0);
                        } else {
                            orderTabLayout.setCurrentTab(1);
                        }
                    }
                }
            }
        });
        initOrderTabs();
    }

    @Override
    protected void loadData() {
        GoodsContract.loadDetail(this, product);
    }

    private void initOrderTabs() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }
        orderTabLayout.setTabData(tabEntities);
        orderTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                switch (position) {
                    case 0:
                        // The list jumps to the item without animating; the scroll listener then
                        // syncs the tab again.
                        layoutManager.scrollToPosition(0);
                        break;
                    case 1:
                        layoutManager.scrollToPosition(1);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.customer_services, R.id.share, R.id.edit, R.id.detail_share, R.id.put_on_shelf,
            R.id.put_off_shelf})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.detail_share:
            case R.id.share: {
                // Only a null id leads to ForwardSaleActivity; any non-null id, even an empty one,
                // goes to sharing, and a successful share puts the product on shelves.
                if (product.getId() != null) {
                    ShareManager.getInstance().share(this, product, null, new ShareManager.ShareCallback() {
                        @Override
                        public void onSuccess() {
                            GoodsContract.putOnShelves(ProductDetailActivity.this, product);
                        }

                        @Override
                        public void onFailed() {
                        }
                    }, getPermission());
                } else {
                    Intent intent = new Intent(this, ForwardSaleActivity.class);
                    intent.putExtra("EXTRA_PRODUCT", product);
                    startActivity(intent);
                }
                break;
            }
            case R.id.put_on_shelf:
            case R.id.edit: {
                // Both buttons open PutOnShelvesActivity without waiting for a result.
                Intent intent = new Intent(this, PutOnShelvesActivity.class);
                intent.putExtra("EXTRA_PRODUCT", product);
                startActivity(intent);
                break;
            }
            case R.id.put_off_shelf: {
                showConfirmDialog("是否下架？", new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        GoodsContract.putOffShelves(ProductDetailActivity.this, product);
                    }
                });
                break;
            }
            case R.id.customer_services: {
                PhoneUtils.call("4001234567");
                break;
            }
        }
    }


    @Override
    public void showDetail(ProductDetail productDetail) {
        hideLoading();
        detailAdapter.setDetail(productDetail);
        detailAdapter.notifyDataSetChanged();
        // product must be replaced before the on-shelves check below and before later clicks use
        // it.
        product = productDetail.getProduct();
        if (product.isOnShelves()) {
            // On-shelves products get goodsLayout; others get distributorLayout.
            goodsLayout.setVisibility(View.VISIBLE);
            distributorLayout.setVisibility(View.GONE);
        } else {
            goodsLayout.setVisibility(View.GONE);
            distributorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        // The dialog has an empty title, and dismissing it closes the screen.
        showMessageDialog("", error, new CommonDialog.OnSingleClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void showManagerAfterAction(String msg, List<Product> products) {
        showMessageDialog("", msg, new CommonDialog.OnSingleClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                // This screen closes and GoodsManagerActivity opens after the message is
                // dismissed.
                finish();
                Intent intent = new Intent(getContext(), GoodsManagerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onProductUpdated(Product product) {
        // Any product update reloads the whole detail from GoodsContract.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is hidden each time the screen resumes.
        hideLoading();
    }

    /**
     * Tab data with a title and no icons; both icon getters return 0.
     */
    class TabEntity implements CustomTabEntity {

        String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
