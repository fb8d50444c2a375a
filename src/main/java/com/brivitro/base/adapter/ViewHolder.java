/*
 * Extends the BaseRecyclerViewAdapterHelper view holder with chainable setters that load images
 * through ImageManager and set visibility and text. Each setter returns the holder so that calls
 * can be strung together. setImageUrl, setString and setViewText only forward to loadImage and
 * setText.
 */
package com.brivitro.base.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.base.manager.imageload.ImageManager;

/**
 * Description :自定义的ViewHolder,用于适配BaseRecyclerViewAdapterHelper的ViewHolder.
 *
 */

public class ViewHolder extends BaseViewHolder {

	public ViewHolder(View view) {
		super(view);
	}

	/**
	 * 根据url加载图片.
	 */
	public ViewHolder loadImage(Context context, @IdRes int resId, String url) {
		// The view found by resId must be an ImageView, or the cast throws ClassCastException.
		ImageManager.load(context, url).into((ImageView) getView(resId));
		return this;
	}


	/**
	 * 设置控件可见性.
	 */
	public ViewHolder setVisibility(int resId, int visibility) {
		getView(resId).setVisibility(visibility);
		return this;
	}

	/**
	 * 设置控件可见性.
	 */
	public ViewHolder setVisibility(int resId, boolean visible) {
		// false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
		getView(resId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * 设置TextView文字.
	 */
	public ViewHolder setText(@IdRes int viewId, String text) {
		// A null or empty string leaves the current text in place rather than clearing it.
		if (!TextUtils.isEmpty(text)) {//为空时不更新
			((TextView) getView(viewId)).setText(text);
		}
		return this;
	}


	/*
	 * The same setters under the names some adapters use.
	 */

	public ViewHolder setImageUrl(Context context, @IdRes int resId, String url) {
		return loadImage(context, resId, url);
	}

	public ViewHolder setString(@IdRes int viewId, String text) {
		return setText(viewId, text);
	}

	public ViewHolder setViewText(@IdRes int viewId, String text) {
		return setText(viewId, text);
	}

}
