/*
 * Contract for a page's user-facing feedback: toasts, info, confirmation, error and progress
 * dialogs, text and visibility changes, refresh closing and a liveness check. BaseFragment
 * implements most of it by forwarding to ViewHelper.
 */
package com.brivitro.base.ui;

import android.view.MenuItem;

import com.brivitro.base.ui.widget.CommonDialog;

public interface IBaseView {

	/**
	 * BaseFragment does not implement this, so its concrete subclasses must.
	 */
	void activityExit();

	void closeRefresh();

	void showToast(String message, int time);

	void setVisibility(int id, int visibility);

	void showToast(int message, int time);

	void showToast(String message);

	void showToast(int message);

	void showInfo(String title, String message, CommonDialog.OnOKListener listener);

	void showConfirmation(String title, String message, CommonDialog.OnClickListener listener);

	void showInfo(int message);

	void showInfo(String message);

	void showError(String message);

	void showWaiting();

	void showProgress(int message, boolean cancelable);

	void showProgress(String value, boolean cancelable);

	void showProgress(int message);

	void showProgress(String value);

	void dismiss();

	void setText(int id, String value);

	boolean isAlive();

	void onSuccessed(String string);

	boolean onOptionsItemSelected(MenuItem item);

}
