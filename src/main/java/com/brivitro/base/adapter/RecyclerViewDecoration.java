package com.brivitro.base.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider line between RecyclerView rows, drawn with the theme's list divider. orientation is
 * 0 (horizontal) or 1 (vertical), as LinearLayoutManager.
 */
public class RecyclerViewDecoration extends DividerItemDecoration {

	public RecyclerViewDecoration(Context context, int orientation) {
		super(context, orientation);
	}
}
