/*
 * Shows the given layout in a focusable PopupWindow that fills the screen and is centred over the
 * activity's root view. popupWindow exists only after show(), so dismiss() and findView() must
 * come after it. Every show() builds a new inflated view and window.
 */
package com.brivitro.base.ui;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomBottomPopupView {

	int layout;
	BaseActivity activity;
	PopupWindow   popupWindow;
	ICancelListener cancelListener;

	public CustomBottomPopupView(BaseActivity activity, @LayoutRes int layout) {
		this.layout = layout;
		this.activity = activity;
	}

	public void setOnCancelListener(ICancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void show() {
		View popupWindowView = LayoutInflater.from(activity).inflate(layout, null);
		popupWindowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("cancel", "cancellllll");
				// Reached only by clicks on the popup's own root view; children with their own
				// click handling consume theirs.
				if (cancelListener != null) cancelListener.onCancel();
			}
		});
		popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
		activity.getRootView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				dismiss();
				
				// Consumes every touch on the activity root view; dismiss() does not remove this
				// listener.
				return true;
			}
		});
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public <T extends View> T findView(int id) {
		return (T) popupWindow.getContentView().findViewById(id);
	}

	public interface ICancelListener {
		void onCancel();
	}
}
