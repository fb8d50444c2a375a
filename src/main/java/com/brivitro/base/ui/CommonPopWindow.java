package com.brivitro.base.ui;

import android.support.annotation.LayoutRes;

/**
 * Full-screen popup showing a layout; the same as BottomPopupView.
 */
public class CommonPopWindow extends BottomPopupView {

	public CommonPopWindow(BaseActivity activity, @LayoutRes int layout) {
		super(activity, layout);
	}
}
