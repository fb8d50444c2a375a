/*
 * Shows a hot-product list that supports pull-to-refresh and load-more, and sends shelf and share
 * taps to other screens. The fragment creates one product list and hands that same instance to
 * both the presenter and the adapter. The presenter fills this list in place, then calls
 * refreshDataShow and one of the load-more status methods so the adapter redraws it. A pull-down
 * refresh, or any of three event codes, reloads the list from the start, and scrolling to the end
 * asks for the next batch. Sharing a product already in my list goes through ShareManager, and a
 * successful share records a promotion with ProductPresenter.promote.
 */
package com.alberel.seller.business.goods.hot;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.manager.umeng.LogEvent;
import com.brivitro.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HotGoodsFragment extends ZBFragment implements ProductPresenter.IPromoteProductView, ProductPresenter.IGetHotProductView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HotProductAdapter hotProductAdapter;
    private HotProductPresenter hotProductPresenter;
    private List<Product> productList;//热推商品集合

    @Override
    public int getContentViewId() {
        return R.layout.fragment_goods;
    }

    public HotGoodsFragment() {
        // The list is created here so it exists before initView passes the same instance to the
        // presenter and the adapter. Replacing it later would leave those two looking at different
        // data.
        productList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.hot_goods);
        // The presenter has to exist before the adapter's load-more listener can fire, because
        // that listener calls it.
        hotProductPresenter = new HotProductPresenter(HotGoodsFragment.this, productList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the shared productList, so the presenter's changes appear once
        // notifyDataSetChanged runs in refreshDataShow.
        recyclerView.setAdapter(hotProductAdapter = new HotProductAdapter(productList, new HotProductAdapter.HotProductOperateInter() {
            @Override
            public void goodsShelf(Product productItem) {
                Intent intent = new Intent(getContext(), PutOnShelvesActivity.class);
                intent.putExtra("EXTRA_PRODUCT", productItem);
                intent.putExtra("EXTRA_BACK_PRE_ACTIVITY", true);
                startActivity(intent);
            }

            @Override
            public void goodsShare(final Product product) {
                // A product already in my list is shared directly. Any other product first opens
                // ForwardSaleActivity, with the same two extras used for shelving.
                if (product.isInMyProductList()) {
                    productShare(product);
                } else {
                    Intent intent = new Intent(getContext(), ForwardSaleActivity.class);
                    intent.putExtra("EXTRA_PRODUCT", product);
                    intent.putExtra("EXTRA_BACK_PRE_ACTIVITY", true);
                    startActivity(intent);
                }
            }
        }));
        hotProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next batch to the list; unlike a refresh, it does not clear the
                // existing rows.
                hotProductPresenter.addHotProducts();
            }
        }, recyclerView);
        hotProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data is a List<Product>.
                GoodDetailActivity.startActivity(getContext(), (Product) adapter.getItem(position));
            }
        });
        // Pads the top by the status bar height so the content starts below the status bar.
        findView(R.id.layout).setPadding(0, ScreenUtils.getStatusHeight(getContext()), 0, 0);
    }

    /**
     * 商品推广
     * 分享功能
     */
    private void productShare(final Product product) {
        LogEvent.onEvent("GoodsPromotion");
        // A promotion is recorded only when the share succeeds; a cancelled share does nothing.
        ShareManager.getInstance().shareProduct(getZBActivity(), product, null, new ShareManager.IShareListener() {
            @Override
            public void onShareSuccess() {
                ProductPresenter.promote(HotGoodsFragment.this, product);
            }

            @Override
            public void onShareCancel() {
            }
        }, getRxPermissions());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("aaaaaa", "hotProductAdapter");
    }

    @Override
    public void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Any of these three codes triggers a full reload, which replaces the list just as a
        // pull-down refresh does.
        if (event.getCode() == 1001 ||
                event.getCode() == 1002 ||
                event.getCode() == 1003) {
            hotProductPresenter.getHotProducts();
        }
    }

    @Override
    protected int getSwipeRefreshViewId() {
        return R.id.swipeLayout;
    }

    @Override
    public void onRefresh() {
        hotProductPresenter.getHotProducts();
    }

    @Override
    public void onPromoteProduct(Product product) {

    }

    @Override
    public void refreshDataShow() {
        // Every presenter callback closes the pull-down indicator first, because the same
        // callbacks answer both refresh and load-more requests.
        closePullDownRefresh();
        hotProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataEnd() {
        closePullDownRefresh();
        // loadMoreEnd tells the adapter that no more pages exist, so it stops requesting
        // load-more.
        hotProductAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreComplete() {
        closePullDownRefresh();
        hotProductAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        closePullDownRefresh();
        // loadMoreFail puts the load-more footer into its failed state, so the user can retry from
        // it.
        hotProductAdapter.loadMoreFail();
    }
}
