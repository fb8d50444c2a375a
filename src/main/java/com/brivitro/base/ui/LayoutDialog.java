package com.brivitro.base.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.brivitro.base.ui.widget.BaseDialog;

/**
 * Dialog showing the given layout. The layout is set in the constructor, so getView works before
 * show().
 */
public class LayoutDialog extends BaseDialog {

	public LayoutDialog(Context context, @LayoutRes int layout) {
		super(context);
		setContentView(layout);
	}

	public View getView(int id) {
		return findViewById(id);
	}
}
