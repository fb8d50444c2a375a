package com.brivitro.base.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space of the given size in pixels above every row but the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int space;

	public SpaceItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getChildAdapterPosition(view) > 0) {
			outRect.top = space;
		}
	}
}
