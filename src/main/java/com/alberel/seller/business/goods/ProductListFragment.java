/*
 * Shows a paged, searchable product list with pull-to-refresh, three sortable columns and a batch
 * mode driven by the select-all bar and the edit adapter. Plain browsing and search keep separate
 * page counters and has-more flags, and each use picks one set by whether the search field holds
 * text. onRefresh, onSearchRefresh and onLoadMorePage only reset those counters and set the search
 * word and page on the shared request. The presenter callbacks onRefreshSuccessed,
 * onSearchSuccessed and onSuccessed replace or append rows and advance the counters. Subclasses
 * must assign goodsAdapter and request before initView runs, since setup uses both, and they
 * supply the sort-header arrow handling.
 */
package com.alberel.seller.business.goods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.GetDistributorProductsRequest;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.framework.view.widget.ClearableEditText;
import com.brivitro.base.common.Searcher;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.utils.DensityUtils;
import com.brivitro.base.utils.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加 批量上架、转发、全选等功能
 */

public abstract class ProductListFragment extends ZBFragment implements ProductPresenter.IProductView,
        IDataChangedListener,
        ProductEditModelAdapter.SelectedStatusListener {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected TextView allSelected;
    protected RecyclerView rcvPopWindow;
    protected RelativeLayout bottomMenu;
    protected ProductEditModelAdapter goodsAdapter;
    /**
     * Pages of search results loaded so far; the next search page requested is this number plus
     * one.
     */
    protected int searchPageNum = 0;
    /**
     * Pages of the plain list loaded so far; the next page requested is this number plus one.
     */
    protected int dataPageNum = 0;
    protected boolean searchHasMore = false;
    protected boolean dataHasMore = false;
    protected boolean mHasMore = false;
    /**
     * Sort column views. setOrderByAscDesc takes an index into this array, so the array's order
     * fixes which index means which column.
     */
    protected int[] viewsId = {R.id.tv_sale_count, R.id.tv_gross_price, R.id.tv_cost_price};
    protected GetDistributorProductsRequest request;
    @BindView(R.id.search)
    ClearableEditText searcher;
    protected int mPosition;
    /**
     * The sort header clicked last, first set by setDefaultOption and then by the shared click
     * listener. The isXxx checks and the arrow setters read it, so none of them may run before
     * initView.
     */
    protected TextView updateView;

    /**
     * For each sort column index, true while that column is descending; at most the last clicked
     * column holds true.
     */
    private Map<Integer, Boolean> sortingtStatus = new HashMap<>();

    protected View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            updateView = (TextView) v;
            // Each sort click starts over from the first page of the plain list.
            request.setPageNumber(0);
            dataPageNum = 0;
            if (isAllCategories()) {
                // The all-categories header clears any search text before opening its popup, and
                // here the popup does nothing unless a subclass overrides initAllSortingtPop.
                if (goodsAdapter.getSearcher() != null
                        && goodsAdapter.getSearcher().getEditText() != null) {
                    goodsAdapter.getSearcher().getEditText().setText("");
                }
                initAllSortingtPop();
            } else {
                request.setSearchWord(goodsAdapter.getSearcher().getMsg());
                // Other headers reset every column icon to neutral and then let the subclass mark
                // the active one.
                setSortingSelectNo();
                setSortingSelectUp();
                // A search in progress is sorted again; otherwise the whole list is reloaded.
                if (goodsAdapter.getSearcher().hasMsg()) {
                    onSearchRefresh();
                } else {
                    onRefresh();
                }
            }
        }
    };

    protected IDataChangedListener dataChangeListener;

    @Override
    protected void initView() {
        // initLayout must run first, because setAdapter, requestData and setListener use the views
        // it looks up.
        super.initView();
        initLayout();
        setAdapter();
        requestData();
        setListener();
        initSortListener();
        setDefaultOption();
    }

    private void setSortingSelectNo() {
        for (int vid : viewsId) {
            TextView view = findView(vid);
            upDateSelectNo(view);
            view.setTextColor(getResources().getColor(R.color.gray_6));
        }
    }

    @Override
    public void isHasMore(boolean isHasMore) {
        // The flag goes to whichever mode is active when the response arrives, so loadMore later
        // reads the flag that matches the search field.
        if (goodsAdapter.getSearcher().hasMsg()) {
            searchHasMore = isHasMore;
        } else {
            dataHasMore = isHasMore;
        }
    }

    protected void setOrderByAscDesc(int i) {
        // 根据点击的哪个排序条件 更改当前排序条件按升序或者降序
        for (Integer orderByState : sortingtStatus.keySet()) {
            // Only existing keys are changed while iterating, so the key set is not modified
            // during the loop; the clicked column's key is added after it.
            if (orderByState != i) {
                sortingtStatus.put(orderByState, Boolean.valueOf(false));
            }
        }
        if (!sortingtStatus.containsKey(i)) {
            sortingtStatus.put(i, Boolean.valueOf(false));
        }
        // Each click on the same column flips it. A first click on index 1 turns the absent entry
        // into false, then true, which asks for DESC with the down arrow; the next click gives
        // false, ASC and the up arrow. Clicking another column resets this one, so returning to it
        // starts at DESC again.
        sortingtStatus.put(i, !sortingtStatus.get(i));
        request.setOrderByAscDesc(sortingtStatus.get(i) ? GetDistributorProductsRequest.DESC : GetDistributorProductsRequest.ASC);
        TextView view = findView(viewsId[i]);
        if (!sortingtStatus.get(i)) {
            upDateSelectUp(view);
        } else {
            upDateSelectDown(view);
        }
    }

    private void upDateSelectNo(TextView view) {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.select_no);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own size first; every icon setter here repeats this step.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    protected void upDateSelectUp(TextView view) {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.select_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    private void upDateSelectDown(TextView view) {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.select_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    protected void upDataAllSortingtViewUp() {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        updateView.setCompoundDrawables(null, null, drawable, null);
    }


    protected void upDataAllSortingtViewDown() {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        updateView.setCompoundDrawables(null, null, drawable, null);
    }

    protected boolean isAllCategories() {
        return updateView.getId() == R.id.tv_all_categories;
    }

    protected boolean isSaleCount() {
        return updateView.getId() == R.id.tv_sale_count;
    }

    protected boolean isGrossPrice() {
        return updateView.getId() == R.id.tv_gross_price;
    }

    protected boolean isCostPrice() {
        return updateView.getId() == R.id.tv_cost_price;
    }

    private void setDefaultOption() {
        // The first sort column starts as the active one, so updateView is non-null before any
        // click.
        updateView = findView(viewsId[0]);
        setSortingSelectUp();
    }

    protected abstract void setSortingSelectUp();

    /**
     * Empty hook for the all-categories popup.
     */
    public void initAllSortingtPop() {
    }

    private void initSortListener() {
        for (int vid : viewsId) {
            findView(vid).setVisibility(View.VISIBLE);
            // All column headers share the one click listener, which reads the clicked view.
            findView(vid).setOnClickListener(onClickListener);
        }
    }

    private void initLayout() {
        bottomMenu = findView(R.id.bottom_menu);
        refreshLayout = findView(R.id.swipe_refresh);
        setRefresh(refreshLayout);
        allSelected = findView(R.id.all_selected);
        recyclerView = findView(R.id.recyclerView);
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
    }

    protected void setListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("onRefresh", "setonRefreshListener--onRefresh");
                ProductListFragment.this.onRefresh();
            }
        });

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                goodsAdapter.setEnableLoadMore(true);
                // Posting defers loadMore until the adapter's load-more callback has returned, so
                // the request setup and later list changes run outside that callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                });
            }
        }, recyclerView);

        findView(R.id.all_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null tag means the last click selected all; null means the opposite. The
                // selection listener and the exit from batch mode set it too.
                if (v.getTag() == null) {
                    setAllSelectedImg(R.mipmap.selected_on);
                    goodsAdapter.selectedAll(true);
                    v.setTag(new Object());
                } else {
                    setAllSelectedImg(R.mipmap.selected_off);
                    goodsAdapter.selectedAll(false);
                    v.setTag(null);
                }
                // selectedAll only updates the map and the listener, so the rows are redrawn here.
                goodsAdapter.notifyDataSetChanged();
            }
        });

        goodsAdapter.enableSearch().setEditTextForNetWork(searcher, new Searcher.ISearchNetWorkListener<Product>() {

            @Override
            public void searchData(CharSequence s) {
                // Pull-to-refresh works only while the search field is empty.
                refreshLayout.setEnabled(TextUtils.isEmpty(s));
                // Clearing the text returns to the full list; any other text restarts the search
                // from its first page on a later loop pass.
                if (s == null || s.length() == 0) {
                    ProductListFragment.this.onRefresh();
                } else {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onSearchRefresh();
                        }
                    });
                }
            }
        });

        // The fragment's selectedStatus keeps the select-all icon, tag and count label in step
        // with row taps.
        goodsAdapter.setSelectedStatusListener(this);
        // Load-more is triggered 5 rows before the end of the list.
        goodsAdapter.setPreLoadNumber(5);

        findView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitBatchMode();
            }
        });
    }

    @Override
    public void onSearchSuccessed(List<Product> result) {
        // The first search page is now loaded, and zeroing the plain-list counter makes a later
        // return to browsing start over.
        dataPageNum = 0;
        searchPageNum = 1;
        updateAdapter(result);
    }

    @Override
    public void onRefreshSuccessed(List<Product> result) {
        // The first plain page is now loaded, and any search counter is dropped.
        dataPageNum = 1;
        searchPageNum = 0;
        Log.i("oooooo","onRefreshSuccessed");
        Log.i("oooooo","result==null:"+(result==null));
        updateAdapter(result);
    }

    protected void loadMore() {
        // Chooses the has-more flag of the active mode; when that flag is false the adapter is
        // told the list has ended and no page is requested.
        if (goodsAdapter.getSearcher().hasMsg()) {
            Log.i("aaaa", "searchHasMore:" + searchHasMore);
            mHasMore = searchHasMore;
        } else {
            Log.i("aaaa", "searchHasMore:" + dataHasMore);
            mHasMore = dataHasMore;
        }
        if (!mHasMore) {
            goodsAdapter.loadMoreEnd();
        } else {
            onLoadMorePage();
        }
    }

    @Override
    public void onSuccessed(List<Product> result) {
        Log.i("onSuccessed----aaaa", "thread:" + Thread.currentThread().getName());
        // The appended page counts toward the mode that is active now. For example, after a
        // refresh dataPageNum is 1, onLoadMorePage asks for page 2, and this callback makes it 2,
        // so the next request is for page 3.
        if (goodsAdapter.getSearcher() != null && goodsAdapter.getSearcher().hasMsg()) {
            searchPageNum++;
            addDataAdapter(result);
        } else {
            dataPageNum++;
            addDataAdapter(result);
        }

    }

    protected void updateAdapter(List<Product> newData) {
        goodsAdapter.setNewData(newData);
        // Selections are kept by position, so they do not carry over to new rows.
        goodsAdapter.selectedAll(false);
        notifyDataSetChanged();
    }

    protected void addDataAdapter(List<Product> result) {
        goodsAdapter.addData(result);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Ends the adapter's loading state, re-enables load-more for the next scroll, then calls
        // dismiss.
        goodsAdapter.loadMoreComplete();
        goodsAdapter.setEnableLoadMore(true);
        dismiss();
    }

    public void showPutOnShelves(Product product) {
        Intent intent = new Intent(getContext(), PutOnShelvesActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        startActivity(intent);
    }

    public void showForward(Product product) {
        Intent intent = new Intent(getContext(), ForwardSaleActivity.class);
        intent.putExtra("EXTRA_PRODUCT", product);
        startActivity(intent);
    }

    public boolean exitBatchMode(boolean isUpdate) {
        boolean isCanExit = false;
        // Returns true only when batch mode was on and has now been left; otherwise nothing
        // changes.
        if (goodsAdapter != null && goodsAdapter.isInEditMode()) {
            bottomMenu.setVisibility(View.GONE);
            setAllSelectedImg(R.mipmap.selected_off);
            // The select-all toggle follows its icon, so its next tap selects all.
            allSelected.setTag(null);
            goodsAdapter.setEditMode(false);
            // With false, the rows keep showing checkbox icons until the next redraw.
            if (isUpdate) {
                goodsAdapter.notifyDataSetChanged();
            }
            isCanExit = true;
        }
        return isCanExit;
    }

    public boolean exitBatchMode() {
        return exitBatchMode(true);
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when it closed batch mode.
        return exitBatchMode();
    }

    public void requestData() {
        onRefresh();
    }

    public void setAllSelectedImg(@DrawableRes int imgResId) {
        // getResources fails on a fragment that is not attached to an activity, so calls made
        // while detached are ignored.
        if (getActivity() != null) {
            Drawable drawable = getResources().getDrawable(imgResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            allSelected.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void update(String desc) {
        // Tells the other registered list that its data is stale, clears the selection, and leaves
        // batch mode once the message is confirmed; dataChangeListener must be set before this
        // runs.
        dataChangeListener.notifyDataChanged();
        goodsAdapter.selectedAll(false);
        goodsAdapter.notifyDataSetChanged();
        showInfo(desc, new CommonDialog.OnOKListener() {
            @Override
            public void ok(Dialog dialog) {
                exitBatchMode();
            }
        });
    }

    @Override
    public void notifyDataChanged() {
        // Defers the reload until the fragment becomes visible.
        isDataChanged = true;
    }

    public void setDataChangeListener(IDataChangedListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    boolean isDataChanged;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pending change reloads once when the fragment becomes visible. The search text is
        // cleared on every visibility change, shown or hidden, once the field is bound.
        if (isVisibleToUser && isDataChanged) {
            requestData();
            isDataChanged = false;
        }
        if(searcher!=null){
            searcher.setText("");
        }
    }

    @Override
    public void showInfo(String info) {
        super.showInfo(info);
    }

    public int getColor(int colorId) {
        return Util.getColor(colorId);
    }

    @Override
    public void selectedStatus(boolean isSelectedAll, int size) {
        setAllSelectedImg(isSelectedAll ? R.mipmap.selected_on : R.mipmap.selected_off);
        // The select-all toggle follows the selection, so its next tap selects when not all are.
        allSelected.setTag(isSelectedAll ? new Object() : null);
        // For example, three selected rows read 全选(3).
        allSelected.setText(String.format("全选(%s)", size));
    }

    public List<Product> getAlterData() {
        return goodsAdapter.getSelectedProducts();
    }

    //获得相对屏幕的高度
    public int getMaskingHeight(int resid) {
        View view = findView(resid);
        float y = view.getY();
        Point real = new Point();
        ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE))
                .getDefaultDisplay().getSize(real);

        int[] vlocations = new int[2];
        view.getLocationInWindow(vlocations);
        // Space below the view's top edge, less 90dp. On a display 1920 pixels tall, with the view
        // at y 400 and a density of 3, this gives 1920 - 400 - 270 = 1250.
        int maskingHeight = real.y - vlocations[1] - DensityUtils.dp2px(getContext(), 90);
        return maskingHeight;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Every event is handed to the subclass after the base handling.
        refreshRecycleView(event);
    }

    protected abstract void refreshRecycleView(Event event);

    @Override
    public void onRefresh() {
        // Resets both modes to their first state and points the request at page 1 with no search
        // word.
        refreshLayout.setRefreshing(true);
        refreshLayout.setEnabled(true);
        searchHasMore = false;
        dataHasMore = false;
        searchPageNum = 0;
        dataPageNum = 0;
        request.setSearchWord("");
        request.setPageNumber(1);
    }

    protected void onSearchRefresh() {
        searchHasMore = false;
        searchPageNum = 0;
        // Keeps the plain-list counters, so only the search starts over.
        request.setSearchWord(goodsAdapter.getSearcher().getMsg());
        request.setPageNumber(1);
    }

    protected void onLoadMorePage() {
        // Requests the page after the last loaded one for the active mode.
        if (goodsAdapter.getSearcher() != null && goodsAdapter.getSearcher().hasMsg()) {
            request.setSearchWord(goodsAdapter.getSearcher().getMsg());
            request.setPageNumber(searchPageNum + 1);
        } else {
            request.setSearchWord("");
            request.setPageNumber(dataPageNum + 1);
        }
    }

    protected void onTextSortClick() {
        // Only shows the refresh spinner; no request field is changed here.
        refreshLayout.setRefreshing(true);
        refreshLayout.setEnabled(true);
    }
}
