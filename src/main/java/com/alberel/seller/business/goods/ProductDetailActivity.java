/*
 * Shows one product's detail in a two-item list, where list position 0 and position 1 are the two
 * sections of the tab header, and offers shelf, edit, share and call actions below it. The product
 * arrives serialized under EXTRA_PRODUCT, seeds the adapter and is passed to
 * ProductActions.loadDetail. The result comes back through showDetail, which swaps in the loaded
 * product and picks one of two bottom bars. Tab taps scroll the list, and scroll events move the
 * tab selection back, so the two stay in step. Successful shares and product changes reload the
 * detail, so the screen shows the latest state.
 */
package com.alberel.seller.business.goods;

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
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.alberel.seller.framework.refresh.RefreshActivity;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends RefreshActivity implements
        ProductActions.DetailCallback, ProductActions.ProductChangeCallback, ProductActions.ShelfCallback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.goods_detail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.distributor_layout)
    LinearLayout distributorLayout;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.order_tab_layout)
    CommonTabLayout orderTabLayout;

    /**
     * Title i labels tab i, and tab i maps to list position i in both the tab listener and the
     * scroll listener, so adding a title needs matching cases in both.
     */
    private final String tabTitles[] = {"商品", "详情"};

    GoodsDetailAdapter adapter;
    /**
     * Starts as the intent's product and is replaced by the product inside each loaded detail;
     * every action in onClickListener reads this field, so it uses the newest copy once a load has
     * finished.
     */
    Product product;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(R.string.product_detail);
        toolbarTitle.setVisibility(View.GONE);

        // Read before the adapter is built because both the adapter and loadData need it.
        product = (Product) getIntent().getSerializableExtra("EXTRA_PRODUCT");

        adapter = new GoodsDetailAdapter(this, product);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // loadDetail reports back through this activity's DetailCallback methods: showDetail on
        // success, or showError or showErrorAndManage on failure.
        loadData();

        // Keeps the selected tab in step with the section currently scrolled into view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    // The last visible position decides the tab. For example, at the very top with
                    // item 1 just peeking in, the index is 1 but the list cannot scroll up, so tab
                    // 0 stays selected; after any downward scroll, tab 1 is chosen. Any index
                    // above 1 leaves the tab as it is.
                    int itemIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    if (itemIndex == 0) {
                        orderTabLayout.setCurrentTab(0);
                    } else if (itemIndex == 1) {
                        if (!recyclerView.canScrollVertically(-1)) {
                            orderTabLayout.setCurrentTab(0);
                        } else {
                            orderTabLayout.setCurrentTab(1);
                        }
                    }
                }
            }
        });

        setupTabs();
    }

    @Override
    protected void loadData() {
        ProductActions.loadDetail(this, product);
    }

    private void setupTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabs.add(new TabItem(tabTitles[i]));
        }

        orderTabLayout.setTabData(tabs);
        orderTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Position 0 jumps to the top item and position 1 to the detail item; any other
                // position does nothing.
                switch (position) {
                    case 0:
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

    @OnClick({R.id.put_off_shelf, R.id.customer_services, R.id.detail_share, R.id.edit, R.id.share, R.id.put_on_shelf})
    public void onClickListener(View view) {
        // Put-on-shelf and edit share one branch, and detail-share and share share another, so
        // each pair always behaves the same.
        switch (view.getId()) {
            case R.id.put_on_shelf:
            case R.id.edit: {
                Intent intent = new Intent(this, PutOnShelvesActivity.class);
                intent.putExtra("EXTRA_PRODUCT", product);
                startActivity(intent);
            }
            break;
            case R.id.detail_share:
            case R.id.share: {
                // A product without an id is not in the store yet, so it goes through forward sale first
                if (product.getId() != null) {
                    ShareManager.getInstance().share(this, product, null, new ShareManager.ShareListener() {
                        @Override
                        public void onShareSuccess() {
                            // A successful share refreshes the product through ProductActions; a
                            // failed share is ignored and leaves the screen as it is.
                            ProductActions.refreshProduct(ProductDetailActivity.this, product);
                        }

                        @Override
                        public void onShareFailure() {

                        }
                    }, getPermission());
                } else {
                    Intent intent = new Intent(this, ForwardSaleActivity.class);
                    intent.putExtra("EXTRA_PRODUCT", product);
                    startActivity(intent);
                }
            }
            break;
            case R.id.put_off_shelf: {
                // Taking the product off the shelf runs only after the user confirms in the
                // dialog.
                showConfirmDialog("是否下架？", new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ProductActions.putOffShelf(ProductDetailActivity.this, product);
                    }
                });
            }
            break;
            case R.id.customer_services: {
                PhoneUtils.call("010-55501234");
            }
            break;
        }
    }

    @Override
    public void showDetail(ProductDetail detail) {
        // Ends the pull-to-refresh indicator started by RefreshActivity before the list is
        // redrawn.
        finishRefresh();

        adapter.setDetail(detail);
        adapter.notifyDataSetChanged();

        product = detail.getProduct();

        // Exactly one of the two bottom bars is visible: goodsLayout for a product already on
        // shelves, distributorLayout otherwise.
        if (product.isOnShelves()) {
            goodsLayout.setVisibility(View.VISIBLE);
            distributorLayout.setVisibility(View.GONE);
        } else {
            goodsLayout.setVisibility(View.GONE);
            distributorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        // A failed load leaves nothing to show, so confirming the alert closes the screen.
        showAlertDialog("", message, new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(Dialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void showErrorAndManage(String message, List<Product> products) {
        showAlertDialog("", message, new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(Dialog dialog) {
                // Like showError, but after closing this screen it also opens
                // GoodsManagerActivity.
                finish();
                Intent intent = new Intent(getActivityContext(), GoodsManagerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onProductChanged(Product product) {
        // Ignores the passed product and reloads the full detail; showDetail then replaces the
        // product field with the loaded one.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any refresh indicator still running when the activity returns to the foreground.
        finishRefresh();
    }

    /**
     * Tab entry with a title only; both icon getters return 0, so the tab layout has no icon
     * resource to draw.
     */
    class TabItem implements CustomTabEntity {
        String title;

        public TabItem(String title) {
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
