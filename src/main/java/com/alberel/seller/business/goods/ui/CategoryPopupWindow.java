/*
 * Builds a drop-down popup for a DistributorFragment from a given layout and shows it under that
 * fragment's all-categories view. The constructor stores the fragment and layout and builds the
 * popup once. The inner RecyclerView gets a layout manager and divider but no adapter here, and
 * getRecyclerView exposes it. showSortingPopup opens the popup, and dismiss or a tap on the mask
 * view closes it.
 */
package com.alberel.seller.business.goods.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsFilterPopupAdapter;
import com.alberel.seller.business.goods.distributor.DistributorFragment;
import com.alberel.seller.data.common.ProductTopLevelCategory;
import com.brivitro.base.adapter.RecyclerViewDecoration;

import java.util.List;

public class CategoryPopupWindow {
    private   PopupWindow mPopWindow;
    /**
     * 弹框数据源
     */
    List<ProductTopLevelCategory> popAdapterList;

    private GoodsFilterPopupAdapter popupAdapter;

    private RecyclerView recyclerView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    int layout;

    DistributorFragment productListFragment;

    /**
     * The layout must contain rcv_popwindow and tv_mask, because initPopWindow looks both up and
     * calls methods on them straight away.
     */
    public CategoryPopupWindow(DistributorFragment productListFragment, @LayoutRes int layout) {
        this.layout = layout;
        this.productListFragment = productListFragment;
        initPopWindow();
    }

    /**
     * 初始化弹框
     */
    public  void initPopWindow() {
        // The null check makes later calls reuse the existing popup and list instead of inflating
        // again.
        if (mPopWindow == null) {
            View mPopView = LinearLayout.inflate(productListFragment.getContext(), layout, null);
            // The popup spans the full width and is as tall as its content; the final true makes
            // it focusable.
            mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background is set so that outside touches, enabled on the next line, can dismiss
            // the popup; the transparent colour leaves the layout's own look unchanged.
            mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopWindow.setOutsideTouchable(true);
            recyclerView = (RecyclerView) mPopView.findViewById(R.id.rcv_popwindow);
            recyclerView.addItemDecoration(new RecyclerViewDecoration(productListFragment.getContext(), LinearLayoutManager.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(productListFragment.getContext()));
            // 点击遮罩隐藏弹框
            TextView tvMask = (TextView) mPopView.findViewById(R.id.tv_mask);
            tvMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
        }
    }

    public void showSortingPopup() {
        // A call while the popup is already open does nothing, so repeated taps do not re-anchor
        // it.
        if(!mPopWindow.isShowing()) {
            // The popup is anchored below the fragment's tv_all_categories view, with no
            // horizontal shift and a 1-pixel downward offset.
            mPopWindow.showAsDropDown(productListFragment.findView(R.id.tv_all_categories), 0, 1);
        }
    }


    public PopupWindow getmPopWindow() {
        return mPopWindow;
    }

    public void setmPopWindow(PopupWindow mPopWindow) {
        this.mPopWindow = mPopWindow;
    }

    public void dismiss() {
        mPopWindow.dismiss();
    }


    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the caller assigns the result.
     */
    public <T extends View> T findView(int viewId) {
        return (T) mPopWindow.getContentView().findViewById(viewId);
    }
}
