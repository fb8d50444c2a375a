package com.brivitro.base.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * BaseQuickAdapter with the project's ViewHolder. Subclasses fill a row in one of the hooks
 * converts, fillItem or bindData; all three are called for every row.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {

	public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
		super(layoutResId, data);
	}

	/**
	 * The adapter takes its context from the RecyclerView, so context is not kept here.
	 */
	public BaseAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
		this(layoutResId, data);
	}

	@Override
	protected void convert(ViewHolder holder, T item) {
		converts(holder, item);
		fillItem(holder, item);
		bindData(holder, item);
	}

	protected void converts(ViewHolder holder, T item) {
	}

	protected void fillItem(ViewHolder holder, T item) {
	}

	protected void bindData(ViewHolder holder, T item) {
	}

	public void setData(@Nullable List<T> data) {
		setNewData(data);
	}

	public void refresh() {
		notifyDataSetChanged();
	}
}
