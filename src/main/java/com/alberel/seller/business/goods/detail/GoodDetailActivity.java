/*
 * Shows one product's detail screen: a picture carousel, name and prices, detail pictures and a
 * series list, all inside one TabLayoutScrollView with a two-tab bar ("商品", "详情") that follows the
 * scroll position. initViews builds the views in a fixed order and then has the presenter load
 * data. The presenter answers through the show* callbacks, which refill lists shared with the
 * banner and adapters, and through showProduct, which replaces product and redraws it in
 * refreshUi. The bottom buttons forward, share, edit, put on or take off shelves, or call customer
 * service, all for the current product.
 */
package com.alberel.seller.business.goods.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.youth.banner.transformer.ABaseTransformer;
import com.youth.banner.transformer.AccordionTransformer;
import com.alberel.seller.R;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.util.AppInitializer;
import com.alberel.seller.util.TabLayoutReflector;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.SeriesProduct;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.adapter.SpaceItemDecoration;
import com.brivitro.base.util.DensityUtils;
import com.brivitro.base.util.PhoneUtils;
import com.brivitro.base.ui.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends ZBActivity implements GoodDetailView {

    /**
     * Carousel turn period in milliseconds, used both when the banner is built and when it
     * restarts in onResume.
     */
    private final long autoScrollIntervalMs = 3000;
    private GoodDetailPresenter presenter;

    @BindView(R.id.ll_good_height)
    LinearLayout llGoodHeight;
    @BindView(R.id.rv_good_look_pic)
    RecyclerView rvGoodLookPic;
    @BindView(R.id.tab_layout)
    TabLayout titleTab;
    @BindView(R.id.rcl_good_series)
    RecyclerView rclGoodSeries;
    @BindView(R.id.cb_good_carousel_pic)
    ConvenientBanner cbGoodCarouselPic;
    @BindView(R.id.tsv_good_detail)
    TabLayoutScrollView tsvGoodDetail;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_min_selling_price)
    TextView tv_good_min_selling_price;
    @BindView(R.id.tv_good_purchase_price)
    TextView tv_good_purchase_price;
    @BindView(R.id.tv_good_forward_sales)
    TextView tv_good_forward_sales;
    @BindView(R.id.tv_good_make_money)
    TextView profit;

    private List<String> carouselPics;
    private List<SeriesProduct> seriesProducts;
    private List<String> detailPics;
    private Product product;

    private GoodDetailPicAdapter picAdapter;
    private SeriesGoodsAdapter seriesAdapter;

    /**
     * Matched in onActivityResult to close this screen after a successful put-on-shelves.
     */
    public static int REQUEST_CODE_PUT_ON_SHELVES = 2;

    /**
     * The product travels as a serializable extra under "EXTRA_PRODUCT", the same key
     * loadProductFromIntent reads.
     */
    public static void start(Context context, Product product) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Product product) {
        start(context, product);
    }

    @Override
    public int getLayoutId() {
        // AppInitializer.init runs on every call of this getter, before the layout id is returned.
        AppInitializer.init(this,getApplication());
        return R.layout.activity_good_detail_layout;
    }

    @Override
    public void initViews(Bundle state) {
        // Fresco is initialized before the banner and picture lists that show images are set up
        // below.
        Fresco.initialize(getApplicationContext());

        initRefreshLayout();
        // Must run before refreshUi and loadProduct, both of which read product.
        loadProductFromIntent();
        // initTabs creates both tabs before setupScrollListener, whose callback selects them by
        // position.
        initTabs();
        setupScrollListener();
        initBanner();
        initPicList();
        initSeriesList();
        scrollToTop();
        refreshUi();

        // The presenter is created only after initBanner, initPicList and initSeriesList have made
        // the lists its callbacks clear and refill.
        presenter = new GoodDetailPresenter(this);
        loadProduct();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel that onPause stopped, whenever the activity comes back.
        cbGoodCarouselPic.startTurning(autoScrollIntervalMs);
    }

    @Override
    public void onPause() {
        super.onPause();
        cbGoodCarouselPic.stopTurning();
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_good_detail;
    }

    @Override
    public void loadProduct() {
        // Passes the current product, which after a successful load is the one from showProduct
        // rather than the intent's.
        presenter.loadDetail(product);
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    public void onEventReceived(BusEvent event) {
        // Event types 1001 and 1003 both reload the product; any other type is ignored.
        if (event.getType() == 1001) {
            loadProduct();

        } else if (event.getType() == 1003) {
            loadProduct();
        }
    }

    @Override
    public void showCarouselPics(List<String> carouselPics) {
        // The list is the same instance handed to the banner in initBanner, so it is refilled in
        // place rather than replaced.
        this.carouselPics.clear();
        this.carouselPics.addAll(carouselPics);
        if(cbGoodCarouselPic != null) {
            cbGoodCarouselPic.notifyDataSetChanged();
        }
    }

    @Override
    public void showDetailPics(List<String> detailPics) {
        this.detailPics.clear();
        this.detailPics.addAll(detailPics);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSeriesProducts(List<SeriesProduct> seriesProducts) {
        this.seriesProducts.clear();
        this.seriesProducts.addAll(seriesProducts);
        // The adapter receives the incoming list, then refresh redraws it.
        seriesAdapter.setData(seriesProducts);
        seriesAdapter.refresh();
    }

    @Override
    public void showProduct(Product product) {
        // Later actions (share, edit, off shelf) act on this loaded product.
        this.product = product;
        refreshUi();
    }

    @Override
    public void showErrorAndFinish(String message) {
        showMessageDialog(message, new CommonDialog.OnSingleClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadProduct();
    }

    @Override
    public void showFinishDialog(String message) {
        showMessageDialog(message, new CommonDialog.OnSingleClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                // Event 1002 is posted before the screen closes, once the dialog is dismissed.
                EventBus.post(new BusEvent(1002));
                finish();
            }
        });
    }

    @OnClick({R.id.tv_good_putaway_transpond, R.id.tv_good_compile,
            R.id.tv_good_no_putaway_transpond, R.id.tv_good_sold_out,
            R.id.tv_good_putaway, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        // Both forward buttons share one path, and edit and put-away both open
        // PutOnShelvesActivity.
        switch (view.getId()) {
            case R.id.tv_good_putaway_transpond://转销售下联
            case R.id.tv_good_no_putaway_transpond:
                forwardSale();
                break;
            case R.id.tv_good_compile://编辑
            case R.id.tv_good_putaway:
                gotoPutOnShelves();
                break;
            case R.id.tv_good_sold_out:
                showOffShelfConfirm();
                break;
            case R.id.tv_customer_service:
                PhoneUtils.call("4001234567");
                break;
        }
    }

    /** 加载传递过来的商品对象
     */
    private void loadProductFromIntent() {
        Product newData = (Product) getIntent().getSerializableExtra("EXTRA_PRODUCT");
        // Without a product, the one named by the "id" and "code" extras is loaded.
        product = new Product().setId(getIntent().getStringExtra("id"))
                .setCode(getIntent().getStringExtra("code")).getDefaultData(newData);
    }

    /** 初始化Tab
     */
    private void initTabs() {
        // Tabs are added in order, so "商品" is position 0 and "详情" is position 1, the positions
        // both the tab and the scroll listeners use.
        titleTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        titleTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_2494F3));
        TabLayout.Tab tab = titleTab.newTab().setText("商品");
        titleTab.addTab(tab);
        tab = titleTab.newTab().setText("详情");
        titleTab.addTab(tab);
        // The reflection runs later on the UI thread, after this setup returns; if it throws, the
        // error is only printed and the tabs still work.
        titleTab.post(new Runnable() {
            @Override
            public void run() {
                try {
                    TabLayoutReflector.apply(titleTab);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        titleTab.addOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // Posted so the measured heights read below come from a finished layout.
            tsvGoodDetail.post(new Runnable() {
                @Override
                public void run() {
                    int position = tab.getPosition();
                    if(position == 0) {
                        tsvGoodDetail.fullScroll(View.FOCUS_UP);
                    } else if(position == 1) {
                        int topDetailViewHeight = llGoodHeight.getMeasuredHeight();
                        int detailsListHeight = rvGoodLookPic.getMeasuredHeight();
                        // If the top part is 800px and the pictures 2000px, the view scrolls to
                        // 800 so the details start at the top; if the pictures are only 300px, it
                        // scrolls to the bottom instead.
                        if (topDetailViewHeight < detailsListHeight) {
                            tsvGoodDetail.smoothScrollTo(0, topDetailViewHeight);
                        } else {
                            tsvGoodDetail.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                }
            });

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /** 滚动条监听
     */
    private void setupScrollListener() {
        tsvGoodDetail.setScrollViewListener(new TabLayoutScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // The select listener is detached while the tab is selected, so selecting it here
                // does not scroll the view back; it is reattached at the end.
                titleTab.removeOnTabSelectedListener(tabSelectedListener);
                int topDetailViewHeight = llGoodHeight.getMeasuredHeight();
                int position = 0;
                // With a top section 800px tall, scrollY 500 keeps tab 0 and scrollY 800 or more
                // picks tab 1.
                if (scrollY >= topDetailViewHeight) {//显示详情
                    position = 1;
                }
                // When view height plus scrollY equals the content height the view is at the
                // bottom; with content 1500, view 1000 and top 900, scrollY can reach only 500, so
                // this check is what selects tab 1.
                if (tsvGoodDetail.getHeight() + scrollY == tsvGoodDetail.getChildAt(0).getMeasuredHeight()) {//滚动到底部
                    position = 1;
                }
                TabLayout.Tab tab = titleTab.getTabAt(position);
                tab.select();
                titleTab.addOnTabSelectedListener(tabSelectedListener);
            }
        });
    }

    /** 滚动到顶部
     */
    private void scrollToTop() {
        // Posted so the scroll happens after layout, starting the screen at the top.
        tsvGoodDetail.post(new Runnable() {
            @Override
            public void run() {
                tsvGoodDetail.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**初始化轮播图
     */
    private void initBanner() {
        // carouselPics is created here and given to the banner; showCarouselPics fills it later
        // and notifies the banner.
        cbGoodCarouselPic.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, null);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_photoview;
            }
        }, carouselPics = new ArrayList<>())
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .startTurning(autoScrollIntervalMs)
                .setCanLoop(true).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
    }

    private void initPageTransformer() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        String sf = AccordionTransformer.class.getSimpleName();
        ABaseTransformer trans = (ABaseTransformer) Class.forName("com.ToxicBakery.viewpager.transforms." + sf).newInstance();
        if (TextUtils.equals(sf,"StackTransformer")){
        }
    }

    /**初始化商品详情的列表
     */
    private void initPicList() {
        // Vertical scrolling is turned off so the outer scroll view does all scrolling and the
        // list does not scroll on its own.
        rvGoodLookPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        detailPics = new ArrayList<>();
        picAdapter = new GoodDetailPicAdapter(this, detailPics);
        rvGoodLookPic.setAdapter(picAdapter);
    }

    /**初始化系列商品列表
     */
    private void initSeriesList() {
        rclGoodSeries.setVisibility(View.VISIBLE);
        rclGoodSeries.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 10dp of spacing between series items, converted to pixels for this screen's density.
        rclGoodSeries.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        seriesProducts = new ArrayList<>();
        seriesAdapter = new SeriesGoodsAdapter(this, seriesProducts, new ArrayList<>());
        rclGoodSeries.setAdapter(seriesAdapter);
    }

    /** 刷新界面
     */
    private void refreshUi() {
        // A reload's reply can come after the screen has closed and its views were unbound.
        if(product != null && tv_good_name != null) {
            tv_good_name.setText(product.getName());//商品名
            tv_good_forward_sales.setText(product.getProductForwardSales());

            profit.setText("能赚: " + product.getProfit());//利润
            tv_good_purchase_price.setText("采购价: " + product.getDistributorPrice());//采购价
            // A product with an id shows its retail price with symbol; one without shows the
            // lowest price of its range.
            if(product.getId() != null) {
                tv_good_min_selling_price.setText("销售价: "
                        + product.getSymbolRetailPrice()); //销售价
            } else {
                tv_good_min_selling_price.setText("最低售价: "
                        + product.getRangeMinPrice()); //最低售价
            }

            // A product counts as not on shelves when it has no id or isOnShelves is false;
            // exactly one of the two button layouts is shown.
            boolean noPutaway = TextUtils.isEmpty(product.getId()) || !product.isOnShelves();//判断是否上架
            setViewVisible(R.id.ll_goods_no_putaway_layout, noPutaway);//未上架布局
            setViewVisible(R.id.ll_goods_putaway_layout, !noPutaway);//上架布局

            // The off-shelf badge shows only for a product in the user's list whose isChange is
            // true.
            if(product.isInMyProductList() && product.isChange()) {//该商品是否已下线
                setViewVisibility(R.id.off_shelf_product, product.isChange() ? View.VISIBLE : View.GONE);//已下线标识
            } else {
                // A reload that clears the state hides the badge again.
                setViewVisibility(R.id.off_shelf_product, View.GONE);
            }

            // The detail container shows only for product type 1, and the series list only for
            // serial products.
            setViewVisible(R.id.rl_detail_container, product.getProductType() == 1);
            setViewVisible(R.id.rcl_good_series, product.isSerialProduct());//判断是否系列产品
        }
    }

    /**
     * 显示下线 Dialog
     */
    private void showOffShelfConfirm() {
        showConfirmDialog("是否下架？", new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The current product is sent as a one-element array.
                presenter.putOffShelves(new Product[]{product});
            }
        });
    }

    /** 去编辑或者上架
     */
    private void gotoPutOnShelves() {
        Intent intent = new Intent(this, PutOnShelvesActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        // Started for a result so that RESULT_OK under REQUEST_CODE_PUT_ON_SHELVES closes this
        // screen.
        startActivityForResult(intent, REQUEST_CODE_PUT_ON_SHELVES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_PUT_ON_SHELVES) {
                finish();
            }
        }
    }

    //转销售下联
    private void forwardSale() {
        // With no id the user goes to ForwardSaleActivity; with an id the product is shared,
        // unless isOnShelvesYun and isInMyProductList are both true, in which case only an info
        // dialog with an empty confirm action is shown.
        if (TextUtils.isEmpty(product.getId())) {
            Intent intent = new Intent(this, ForwardSaleActivity.class);
            intent.putExtra("EXTRA_PRODUCT", product);
            startActivity(intent);
        } else {
            if (product.getIsOnShelvesYun() && product.isInMyProductList()) {
                showConfirmDialog("此商品运营已下架，不能推广", new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    }
                }, "确认", "");
            } else {
                ShareManager.getInstance().share(this, product, null, new ShareManager.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        // After a successful share, the loading view is hidden and the presenter
                        // puts the product on shelves.
                        hideLoading();
                        presenter.putOnShelves(product);
                    }

                    @Override
                    public void onFailed() {
                    }
                }, getPermission());
            }
        }
    }
}
