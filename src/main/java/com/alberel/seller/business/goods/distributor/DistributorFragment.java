/*
 * Lists distributor products, driven by one GetDistributorProductsRequest that sorting, category
 * filtering, search, refresh and paging all change before passing it to ProductPresenter. Each
 * row's share and shelf buttons start the forward and put-on-shelf flows. Batch mode shows a
 * bottom menu; selected products are shelved after a confirmation and a category pick in
 * CategoryListActivity, which returns under request code 2001. onPutOnShelves then notifies
 * dataChangeListener and removes the shelved rows. A popup built on first use lists top-level
 * categories for filtering.
 */
package com.alberel.seller.business.goods.distributor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsFilterPopupAdapter;
import com.alberel.seller.business.goods.ProductListFragment;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.mine.MyGoodsFragment;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductTopLevelCategory;
import com.alberel.seller.data.net.request.product.GetDistributorProductsRequest;
import com.alberel.seller.eventbus.Event;
import com.brivitro.base.adapter.CustomLoadMoreView;
import com.brivitro.base.adapter.RecyclerViewDecoration;
import com.brivitro.base.ui.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销管理
 */

public class DistributorFragment extends ProductListFragment implements ProductPresenter.IPutOnShelvesView {

    /**
     * Category filter popup, created on the first initAllSortingtPop call and reused afterwards.
     */
    private PopupWindow mPopWindow;
    /**
     * Popup entries: initPopAdapter adds the id -1 "all categories" row first and server
     * categories are appended after it, so a size above 1 means categories have been loaded.
     */
    protected List<ProductTopLevelCategory> popAdapterList;
    private GoodsFilterPopupAdapter popupAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sell_market;
    }

    @Override
    protected void initView() {
        // Starts with no rows, which BaseQuickAdapter treats as an empty list; data arrives
        // through the presenter calls below.
        goodsAdapter = new DistributorAdapter(null);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        request = new GetDistributorProductsRequest();
        super.initView();
    }

    @Override
    protected void setListener() {
        super.setListener();
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before dispatch; only the share and shelf ids are
                // handled, and any other child click is ignored.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.goods_share:
                        showForward(goodsAdapter.getItem(position));
                        break;
                    case R.id.goods_shelf:
                        showPutOnShelves(goodsAdapter.getItem(position));
                        break;
                }
            }
        });
        // Reveals the all-categories filter and routes its taps through the same onClickListener
        // as the sort columns.
        findView(R.id.tv_all_categories).setVisibility(View.VISIBLE);
        findView(R.id.tv_all_categories).setOnClickListener(onClickListener);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The parent reset runs first, then the presenter reloads with the same request, so the
        // current sort and category filter carry over.
        ProductPresenter.getDistributorProductsOnRefresh(this, request);
    }

    @Override
    protected void setSortingSelectUp() {
        // Maps the active sort column to a request field and an index for setOrderByAscDesc: sale
        // count 0, gross price 1, cost price 2. The checks are separate ifs, so if more than one
        // held, the last one would win.
        upDateSelectUp(updateView);
        updateView.setTextColor(getResources().getColor(R.color.common_text_color));
        if (isSaleCount()) {
            request.setOrderByFiled(GetDistributorProductsRequest.SALECOUNT);
            setOrderByAscDesc(0);
        }
        if (isGrossPrice()) {
            request.setOrderByFiled(GetDistributorProductsRequest.GROSSPRICE);
            setOrderByAscDesc(1);
        }
        if (isCostPrice()) {
            request.setOrderByFiled(GetDistributorProductsRequest.COSTPRICE);
            setOrderByAscDesc(2);
        }
    }

    @Override
    protected void onSearchRefresh() {
        super.onSearchRefresh();
        ProductPresenter.getSearchDistributorProducts(this, request);
    }

    @Override
    protected void onTextSortClick() {
        super.onTextSortClick();
        // A sort change reloads by going through onLoadMorePage, which sends the updated request
        // to getDistributorProducts.
        onLoadMorePage();
    }

    @Override
    public void onLoadMorePage() {
        super.onLoadMorePage();
        ProductPresenter.getDistributorProducts(this, request);
    }

    @Override
    protected void refreshRecycleView(Event event) {
        // Only event codes 1003 and 1001 trigger a full refresh; every other code is ignored.
        if (event.getCode() == 1003 || event.getCode() == 1001)
            onRefresh();
    }

    private void requestPutOnShelves() {
        // On OK the category picker opens in select mode; its answer comes back to
        // onActivityResult under request code 2001.
        showConfirmation(R.string.use_min_price_if_batch_onshelves, new CommonDialog.OnClicker() {
            @Override
            public void ok(Dialog dialog) {
                Intent intent = getIntent(CategoryListActivity.class);
                intent.putExtra("EXTRA_CAT_IN_SELECT_MODE", true);
                startActivityForResult(intent, 2001);
            }
        });
    }

    public void setMyGoodsFragment(MyGoodsFragment myGoodsFragment) {
        // The given fragment becomes dataChangeListener and is notified in onPutOnShelves once
        // products are shelved.
        setDataChangeListener(myGoodsFragment);
    }

    public void startBatchManage() {
        batchManagement();
    }

    public void batchManagement() {
        // Batch mode starts only when at least one unshelved product exists; otherwise an info
        // message is shown and the list stays unchanged.
        List<Product> unShelvesProducts = goodsAdapter.getUnShelvesProducts();
        if (unShelvesProducts.isEmpty()) {
            showInfo(R.string.error_noavaible_product_to_shelves);
        } else {
            bottomMenu.setVisibility(View.VISIBLE);
            goodsAdapter.setEditMode(true);
            // Full rebind so that every visible row redraws in edit mode.
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.put_on_shelf)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.put_on_shelf:
                // At least one selected product id is needed before the confirmation appears; an
                // empty selection only shows a prompt.
                if (goodsAdapter.getSelectedProIds().size() > 0) {
                    requestPutOnShelves();
                } else {
                    showInfo(R.string.please_select_products);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2001:
                // A cancelled pick does nothing; on OK the chosen Category is read from the
                // EXTRA_SELECT_CAT extra.
                if (resultCode == Activity.RESULT_OK) {
                    final Category category = (Category) data.getSerializableExtra("EXTRA_SELECT_CAT");
                    // The presenter call runs on a new thread and reads the adapter's selection at
                    // that moment, so the selection must still be intact when the picker returns.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ProductPresenter.putOnShelf(DistributorFragment.this,
                                    goodsAdapter.getSelectedProducts(),
                                    category.getId(), null);
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    public void onPutOnShelves(String result, String catId, final List<Product> products) {

        // Nothing changes until the result dialog is confirmed with OK; then the listener is
        // notified, the selection is cleared, the shelved products are removed and batch mode is
        // left.
        showInfo(result, new CommonDialog.OnOKListener() {
            @Override
            public void ok(Dialog dialog) {
                if (dataChangeListener != null) {
                    dataChangeListener.notifyDataChanged();
                }
                // Selections are kept by position, so they are cleared before the rows shift.
                goodsAdapter.selectedAll(false);
                // Edits the adapter's backing list directly; matching relies on Product.equals.
                goodsAdapter.getData().removeAll(products);
                exitBatchMode();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initAllSortingtPop() {
        // The view, list and window are built only once; later calls skip to loading or showing
        // the data.
        if (mPopWindow == null) {
            View mPopView = LinearLayout.inflate(getContext(), R.layout.list_popup_layout, null);
            rcvPopWindow = (RecyclerView) mPopView.findViewById(R.id.rcv_popwindow);
            rcvPopWindow.addItemDecoration(new RecyclerViewDecoration(getContext(), LinearLayoutManager.VERTICAL));
            rcvPopWindow.setLayoutManager(new LinearLayoutManager(getContext()));


            // Must run after rcvPopWindow is assigned, because initPopAdapter sets its adapter on
            // it.
            initPopAdapter();
            TextView tvMask = (TextView) mPopView.findViewById(R.id.tv_mask);
            // The mask height is taken from getMaskingHeight for the all-categories view, and
            // tapping the mask closes the popup.
            tvMask.setHeight(getMaskingHeight(R.id.tv_all_categories));
            tvMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopWindow.dismiss();
                }
            });
            // A focusable window with a transparent background and outside touches enabled, so
            // tapping outside closes it; each dismissal resets the header through
            // upDataAllSortingtViewDown.
            mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    upDataAllSortingtViewDown();
                }
            });
        }
        setAllCategoriesData();
    }

    /**
     * 初始化pop数据
     */
    private void initPopAdapter() {
        popAdapterList = new ArrayList<>();
        // The id -1 entry stands for "no category filter".
        popAdapterList.add(new ProductTopLevelCategory(-1, "全部分类"));
        popupAdapter = new GoodsFilterPopupAdapter(getContext(), popAdapterList);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupAdapter.setSelected(position);
                updateView.setText(popAdapterList.get(position).getCategoryName());
                mPopWindow.dismiss();
                // For the -1 row, the id is first written as the string "-1" and then replaced
                // with null, so the request is sent without a category filter.
                request.setFirstCategoryId(String.valueOf(popAdapterList.get(position).getId()));
                if (popAdapterList.get(position).getId() == -1) {
                    request.setFirstCategoryId(null);
                }
                // Reloads the list with the updated request.
                requestData();
            }
        });
        rcvPopWindow.setAdapter(popupAdapter);
    }

    /**
     * 请求全部分类数据
     */
    private void setAllCategoriesData() {
        // 判断是否有数据
        if (popAdapterList.size() > 1) {
            showSortingPopup();
        } else {
            // Only the -1 row is present, so categories are fetched, appended after it, and the
            // popup opens in the callback. An empty result keeps the size at 1, so the next open
            // fetches again.
            ProductPresenter.getCategory(this, new ProductPresenter.GetCategoryable() {
                @Override
                public void getCategorySuccess(List<ProductTopLevelCategory> result) {
                    popAdapterList.addAll(result);
                    showSortingPopup();
                }
            });
        }
    }

    /**
     * 显示全部PopUpWindow
     */
    public void showSortingPopup() {
        if (!popAdapterList.isEmpty()) {
            // The adapter is notified before showing so that newly appended categories appear; the
            // popup drops below the all-categories view, shifted 1 pixel down.
            popupAdapter.notifyDataSetChanged();
            upDataAllSortingtViewUp();
            mPopWindow.showAsDropDown(findView(R.id.tv_all_categories), 0, 1); // 显示并偏移
        }
    }
}
