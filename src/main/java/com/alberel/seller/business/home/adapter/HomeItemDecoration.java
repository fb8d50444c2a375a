/*
 * Leaves a fixed gap under each item of the home list.
 */
package com.alberel.seller.business.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页各楼层之间的间距
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HomeItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so with a space of 16 each item, the last one included, gets 16
        // pixels below it and no offset on any other side.
        outRect.bottom = space;
    }
}
