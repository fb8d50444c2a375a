/*
 * Inflates the given layout into a focusable, full-screen PopupWindow centred over the activity's
 * root view. show() must run before dismiss() or findView(), which use the window it creates. Each
 * show() inflates a new view and window.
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

public class BottomPopupView {

	int layout;
	BaseActivity activity;
	PopupWindow   popupWindow;
	ICancelListener cancelListener;

	public BottomPopupView(BaseActivity activity, @LayoutRes int layout) {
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
				// Only clicks on the popup's root view arrive here; child views that handle clicks
				// themselves keep those clicks.
				if (cancelListener != null) cancelListener.onCancel();
			}
		});
		popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
		activity.getRootView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				dismiss();
				
				// Returning true consumes the touch. The listener stays on the root view after
				// dismiss().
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
