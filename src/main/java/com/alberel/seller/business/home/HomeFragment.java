/*
 * Shows the seller home screen as one RecyclerView: floor rows from the first-page request,
 * followed by pages of hot products. A pull-down refresh calls requestData, which fetches the
 * floors on an io thread, sorts them and sets them on the main thread, then calls refresh to
 * append the first hot-product page. Scrolling near the end calls loadMore for later pages while
 * hasMore is true. Product rows (item type 8) open the detail screen through a product-status
 * check, and floor children are mapped to an index and dispatched by startView. The request
 * helpers are created in initView, so refresh and loadMore do nothing before it runs.
 */
package com.alberel.seller.business.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.home.adapter.HomeItemDecoration;
import com.alberel.seller.business.home.adapter.HomeMultipleItemQuickAdapter;
import com.alberel.seller.business.home.bean.HomeMultipleItemList;
import com.alberel.seller.business.home.bean.ViewItemBean;
import com.alberel.seller.data.common.CheckProductStatusBean;
import com.alberel.seller.data.common.HomeResponseProduct;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.account.BaseUserInfo;
import com.alberel.seller.data.net.request.product.CheckProductStatusRequest;
import com.alberel.seller.data.net.request.product.GetHotProductsRequest;
import com.alberel.seller.data.net.request.product.ShowFirstPageRequest;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.net.NetClient;
import com.brivitro.base.net.RequestListener;
import com.brivitro.base.utils.DensityUtils;
import com.brivitro.base.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * des：主页的fragment
 */
public class HomeFragment extends ZBFragment {

    /**
     * Holds floor items followed by hot products appended in refresh, which first drops the
     * products of an earlier reply. Rows of item type 8 are Product instances.
     */
    private List<ViewItemBean> list;
    private RecyclerView recyclerView;
    private HomeMultipleItemQuickAdapter homeMultipleItemQuickAdapter;
    /**
     * Shared by the hot-product requests and the product-status check; startGoodDetailActivity
     * uses it without a null check, so it relies on initView having run.
     */
    private CustomRxRequest<BaseUserInfo> rxRequest = null;
    /**
     * Carries the hot-product paging calls: refresh calls getHotProducts, loadMore calls
     * addHotProducts, and both failure handlers call anewAddHotProducts.
     */
    private GetHotProductsRequest hotProductsRequest = null;
    /**
     * Copied from each hot-product reply; while it is false the load-more listener ends loading
     * instead of sending a request.
     */
    private boolean hasMore = true;
    /**
     * Holds only the page received by the last refresh; loadMore appends straight to the adapter
     * instead.
     */
    private List<Product> productList;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findView(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(getActivity(),8)));
        // The list is normally still null here; the quick adapter then starts with an empty list
        // of its own, and rows arrive later through setNewData.
        homeMultipleItemQuickAdapter = new HomeMultipleItemQuickAdapter(getActivity(), list);
        recyclerView.setAdapter(homeMultipleItemQuickAdapter);
        // The listeners need the adapter and the RecyclerView, so this must follow both
        // assignments above.
        setListener();

        // These are created last; until then the null checks in refresh and loadMore skip every
        // request.
        rxRequest = new CustomRxRequest<>();
        hotProductsRequest = new GetHotProductsRequest();
    }

    @Override
    protected int getSwipeRefreshViewId() {
        return R.id.swipe_refresh;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.i("aaaa","2222222");
        // A pull-down reloads the floors first; the hot products follow from inside requestData's
        // result handler.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setListener() {
        homeMultipleItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A whole-row tap is handled only for product rows; taps on floor rows are ignored
                // here and come through the child-click listener.
                ViewItemBean viewItemBean = homeMultipleItemQuickAdapter.getData().get(position);
                if (viewItemBean.getItemType() == 8) {
                    Product product = (Product) homeMultipleItemQuickAdapter.getData().get(position);
                    startGoodDetailActivity(product.getCode(), product);
                }
            }
        });
        homeMultipleItemQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //根据不同的id找到不同的位置
                int childPosition =0;
                switch (view.getId()){
                    case R.id.ll_category1:
                        childPosition=0;
                        break;
                    case R.id.ll_category2:
                        childPosition=1;
                        break;
                    case R.id.ll_category3:
                        childPosition=2;
                        break;
                    case R.id.ll_category4:
                        childPosition=3;
                        break;
                    case R.id.ll_category5:
                        childPosition=4;
                        break;
                }
                switch (view.getId()){
                    case R.id.iv_tonglan:
                        childPosition=0;
                        break;
                }
                switch (view.getId()){
                    case R.id.cs_yituoer_big:
                        childPosition=0;
                        break;
                    case R.id.cs_yituoer_2:
                        childPosition=2;
                        break;
                    case R.id.cs_yituoer_1:
                        childPosition=1;
                        break;
                }
                switch (view.getId()){
                    case R.id.item_ertuoer2:
                        childPosition=1;
                        break;
                    case R.id.item_ertuoer4:
                        childPosition=3;
                        break;
                    case R.id.item_ertuoer1:
                        childPosition=0;
                        break;
                    case R.id.item_ertuoer3:
                        childPosition=2;
                        break;
                }
                switch (view.getId()){
                    case R.id.item_sibingpai1:
                        childPosition=0;
                        break;
                    case R.id.item_sibingpai2:
                        childPosition=1;
                        break;
                    case R.id.item_sibingpai3:
                        childPosition=2;
                        break;
                    case R.id.item_sibingpai4:
                        childPosition=3;
                        break;
                }
                Log.i("aaaaaa","setOnItemChildClickListener:"+position);
                ViewItemBean viewItemBean = homeMultipleItemQuickAdapter.getData().get(position);
                // Product rows ignore childPosition: products with isInMyProductList true go
                // through the status check to the detail screen, and the others open
                // ForwardSaleActivity directly with the Product as the EXTRA_PRODUCT extra.
                if (viewItemBean.getItemType() == 8) {
                    Product product = (Product) homeMultipleItemQuickAdapter.getData().get(position);
                    if (product.isInMyProductList()) {//源商品
                        startGoodDetailActivity(product.getCode(), product);
                    } else {//非源商品
                        Intent intent = new Intent(context, ForwardSaleActivity.class);
                        intent.putExtra("EXTRA_PRODUCT", product);
                        context.startActivity(intent);
                    }
                } else {
                    // Floor rows resolve the tapped child through startView, using the index
                    // worked out above.
                    startView(position,homeMultipleItemQuickAdapter.getData(),childPosition);

                }

            }
        });
        homeMultipleItemQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("aaaaa", "onLoadMoreRequested:" + hasMore);
                // With no more pages the footer is switched to its end state and no request is
                // sent.
                if (!hasMore) {
                    homeMultipleItemQuickAdapter.loadMoreEnd();
                } else {
                    loadMore();
                }

            }
        }, recyclerView);
        // Load more fires when the list is scrolled to within 2 items of its end.
        homeMultipleItemQuickAdapter.setPreLoadNumber(2);
        // Both calls check whether the rows fill the screen, so that a short list does not trigger
        // load more by itself.
        homeMultipleItemQuickAdapter.disableLoadMoreIfNotFullPage();
        homeMultipleItemQuickAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fresco image loading is paused while the list moves and resumed when it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Fresco.getImagePipeline().resume();//恢复加载图片
                } else {
                    Fresco.getImagePipeline().pause();//滑动中暂停加载
                }
            }
        });
    }
    /**
     * Reads the floor entry at childPosition from the row at position and chooses the screen by
     * its redirect type: 1 opens WebUrlActivity with the link URL, 2 opens ActiveActivity with the
     * special id, 3 opens the product detail by product code, and any other value does nothing.
     * childPosition must be below the size of that row's floor data; for example tapping
     * item_ertuoer3 reads entry 2.
     */
    public void startView(int position,  List<ViewItemBean> list,int childPosition){
        ViewItemBean homeMultiItem=list.get(position);

        int redirectType=list.get(position).getFloorData().get(childPosition).getRedirectType();

        switch (redirectType){
            case 1:
                //自己启动H5界面
                Intent urlIntent=new Intent();
                urlIntent.putExtra("url",homeMultiItem.getFloorData().get(childPosition).getLinkUrl());
                Log.i("bbbbbb","url:"+homeMultiItem.getFloorData().get(childPosition).getLinkUrl());
                urlIntent.setClass(getActivity(),WebUrlActivity.class);
                startActivity(urlIntent);
                break;
            case 2:
                //自己启动专场详情界面
                Intent detailIntent=new Intent();
                detailIntent.putExtra("specialId",homeMultiItem.getFloorData().get(childPosition).getSpecialId());
                detailIntent.setClass(getContext(),ActiveActivity.class);
                startActivity(detailIntent);
                break;
            case 3:
                //根据商品编码调用详情接口跳转到商品详情界面
                Product product = new Product();
                startGoodDetailActivity(homeMultiItem.getFloorData().get(childPosition).getProductCode(),product);
                break;
            default:
                break;
        }
    }

    private void requestData() {

        // The network call is made inside subscribe, so it starts on the io thread, and only
        // onResponse emits a value. On failure nothing is emitted, so the floors stay as they
        // were, refresh is not called, and only the pull-down indicator is closed.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                ShowFirstPageRequest request = new ShowFirstPageRequest();
                NetClient.getInstance().requestObserverable(request, new RequestListener<String>() {
                    @Override
                    public void onResponse(String result) {

                        Log.i("aaaaa","22222result"+result);
                        e.onNext(result);
                    }

                    @Override
                    public void onFailure(String state, String error, String result) {
                        Log.i("aaaaa","111111onFailure"+error);
                        // Called on the network thread; the refresh view is changed on the UI thread.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                closePullDownRefresh();
                            }
                        });
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                Log.i("aaaaa", "homeMultipleItem:" + json);
                closePullDownRefresh();
                // Once refresh has run, this field points at the adapter's own data list, so
                // clearing it also empties the rows on screen before the new floors replace them.
                if (list != null) {
                    list.clear();
                }
                if (json != null) {
                    HomeMultipleItemList homeMultipleItemList = GsonUtil.fromJson(HomeMultipleItemList.class, json.trim());
                    // If the reply is null or cannot be parsed, list ends up null and the adapter
                    // keeps its cleared list; refresh still runs and appends products to it.
                    list = homeMultipleItemList != null ? homeMultipleItemList.getList() : null;
                    if (list != null) {
                        // Floors are put in ViewItemBean's natural order before being shown.
                        Collections.sort(list);
                        Log.i("aaaaa", "homeMultipleItemList:" + homeMultipleItemList.getList().size());
                        homeMultipleItemQuickAdapter.setNewData(list);
                        Log.i("aaaaa", "homeMultipleItemList:" + list.size());
                    }
                }
                // Hot products are requested once the floors are in place, so they are appended
                // after them.
                refresh();
            }
        });
        Log.i("dkkdkdkd", "resposne--loadmore");
    }

    /**
     * 刷新热销商品
     */
    private void refresh() {
        // Skipped until initView has created both helpers.
        if (rxRequest != null && hotProductsRequest != null) {
            hotProductsRequest.getHotProducts();
            rxRequest.requestData(hotProductsRequest, new CustomRxRequest.ICallBack() {

                @Override
                public void onSuccess(String s) {
                    HomeResponseProduct response = GsonUtil.fromJson(HomeResponseProduct.class, s.trim());
                    if (response != null) {
                        Log.i("dkkdkdkd", "resposne--loadmore:" + response.isHasMore());
                        hasMore = response.isHasMore();
                        // The footer is reset here as well, because a refresh can finish while a
                        // load-more is still pending.
                        homeMultipleItemQuickAdapter.loadMoreComplete();
                        // The adapter's own data list is reused, and products are appended to it.
                        list = homeMultipleItemQuickAdapter.getData();
                        // Products of an earlier reply still shown go first, so this page follows
                        // the floors alone.
                        while (!list.isEmpty() && list.get(list.size() - 1).getItemType() == 8) {
                            list.remove(list.size() - 1);
                        }
                        // The adapter is told how many rows come before the products. For example,
                        // with 5 floors and 10 old products, the loop above removes 10, this
                        // passes 5, and the new page then fills positions 5 to 14.
                        homeMultipleItemQuickAdapter.setProductLength(list.size());
                        productList=response.getList();
                        for (int i=0;i<productList.size();i++){
                            list.add(productList.get(i));
                        }
                        // The same list object is set again so that the adapter rebinds every row
                        // with the appended products.
                        homeMultipleItemQuickAdapter.setNewData(list);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // On failure the request's paging is adjusted and the footer shows its failed
                    // state, which lets the user retry.
                    hotProductsRequest.anewAddHotProducts();
                    homeMultipleItemQuickAdapter.loadMoreFail();
                    Log.e("loadmore", "errorMsg:" + errorMsg);
                }
            });
        }
    }


    /**
     * 加载更多操作
     */
    private void loadMore() {
        if (rxRequest != null && hotProductsRequest != null) {
            // Each later page is requested after addHotProducts is called on the same request
            // object used by refresh.
            hotProductsRequest.addHotProducts();
            rxRequest.requestData(hotProductsRequest, new CustomRxRequest.ICallBack() {

                @Override
                public void onSuccess(String s) {
                    HomeResponseProduct response = GsonUtil.fromJson(HomeResponseProduct.class, s.trim());
                    if (response != null) {
                        Log.i("dkkdkdkd", "resposne--loadmore:" + response.isHasMore());
                        hasMore = response.isHasMore();
                        homeMultipleItemQuickAdapter.loadMoreComplete();
                        // Later pages are appended after the rows already shown, without the
                        // trimming that refresh does.
                        homeMultipleItemQuickAdapter.addData(response.getList());
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    hotProductsRequest.anewAddHotProducts();
                    homeMultipleItemQuickAdapter.loadMoreFail();
                    Log.e("loadmore", "errorMsg:" + errorMsg);
                }
            });
        }
    }


    /**
     * 解析数据进行跳转
     *
     * @param code
     */
    private void startGoodDetailActivity(String code, final Product product) {
        Log.i("startGoodDetailActivity", "code:" + code);
        // 检查商品状况
        CheckProductStatusRequest checkProductStatusRequest = new CheckProductStatusRequest(code);
        if (checkProductStatusRequest != null) {
            rxRequest.requestData(checkProductStatusRequest, new CustomRxRequest.ICallBack() {

                @Override
                public void onSuccess(String s) {
                    // Any occurrence of "error" anywhere in the reply text counts as a refusal, so
                    // the parse and navigation below are skipped.
                    if (s != null && !s.contains("error")) {
                        Log.i("code-------", "s:" + s);
                        CheckProductStatusBean checkProductStatusBean = GsonUtil.fromJson(CheckProductStatusBean.class, s.trim());
                        // 跳转详情
                        product.setCode(checkProductStatusBean.getProductCode());
                        product.setId(checkProductStatusBean.getId());
                        GoodDetailActivity.startActivity(context, product);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    Log.e("startGoodDetailActivity", "errorMsg:" + errorMsg);
                    showToast(errorMsg);
                }
            });

        }

    }

}
