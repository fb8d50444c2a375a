/*
 * Runs toasts, dialogs and progress spinners for one Activity, posting each through runOnUiThread
 * so it can be called from any thread. Each helper keeps at most one dialog in its dialog field. A
 * single static progress dialog is shared by all helpers. Each dialog and progress method closes
 * what is showing through dismiss() before building a new one, and dismiss() also stops any
 * registered SwipeRefreshLayout.
 */
package com.brivitro.base.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivitro.R;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.utils.Util;

class ViewHelper{

	Activity activity;
	/**
	 * The last CommonDialog or AlertDialog shown; closed and cleared by dismiss(), or replaced by
	 * showDlg.
	 */
	AlertDialog dialog;
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Static, so there is one progress dialog for all helpers: showProgress or dismiss() on any
	 * helper closes the one another helper opened.
	 */
	static ProgressDialog progressDialog;

	public ViewHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Kept so that dismiss() can stop its spinner; the argument must not be null, because the
	 * colour is set on it straight away.
	 */
	public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FE003E"));
	}

	/**
	 * time is passed to Toast as its duration, such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
	 */
	public void showToast(final String s, final int time ) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, s, time).show();
			}
		});
	}

	/**
	 * Searches the activity's whole view hierarchy, and the id must exist there.
	 */
	public void setVisibility(int id, int visibility){
		activity.findViewById(id).setVisibility(visibility);
	}

	public void showToast(final int res, final int time ) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, res, time).show();
			}
		});
	}

	public void showToast(final String s) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showToast(final int res) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, res, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 显示详细信息，不可以取消，有一个确定按钮
	 * @param title 标题，不需要时为null
	 * @param msg 提示信息
     * @param listener 回调监听
     */
	public void showInfo(final String title, final String msg, final CommonDialog.OnOKListener listener) {
		// dismiss() also goes through runOnUiThread, so the old dialog is closed before this one
		// is built, whether or not the caller is on the UI thread.
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// No dialog is created once the activity is finishing.
				if(!activity.isFinishing()) {
					dialog = new CommonDialog(activity, msg, listener);
					((CommonDialog) dialog).setTitle(title);
					// The dialog cannot be cancelled, so it is closed only through its button or
					// dismiss().
					dialog.setCancelable(false);
					((CommonDialog) dialog).hideCancel();
					dialog.show();
				}
			}
		});
	}

	/**
	 * 显示确定的操作对话框
	 * @param title 标题，不需要时为null
	 * @param msg 确认的提示信息
     * @param listener 回调监听
     */
	public void showConfirmation(final String title, final String msg, final CommonDialog.OnClickListener listener) {
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				if(!activity.isFinishing()) {
					// Unlike showInfo, this calls neither setCancelable(false) nor hideCancel.
					dialog = new CommonDialog(activity, msg, listener);
					((CommonDialog) dialog).setTitle(title);
					dialog.show();
				}
			}
		});
	}

	/**
	 * Same as above, with confirmName and cancelName passed to CommonDialog as the button labels.
	 */
	public void showConfirmation(final String title, final String msg, final CommonDialog.OnClickListener listener, final String confirmName,
								 final String cancelName) {
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				if(!activity.isFinishing()) {
					dialog = new CommonDialog(activity, msg, listener, confirmName, cancelName);
					((CommonDialog) dialog).setTitle(title);
					dialog.show();
				}
			}
		});
	}

	/**
	 * Takes an OnOKListener, which CommonDialog receives through its constructor.
	 */
	public void showConfirmation(final String title, final String msg, final CommonDialog.OnOKListener listener) {
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				if(!activity.isFinishing()) {
					dialog = new CommonDialog(activity, msg, listener);
					((CommonDialog) dialog).setTitle(title);
					dialog.show();
				}
			}
		});
	}

	public void showInfo(int res) {
		// Resolves res through Util.getString, then follows the string path.
		showInfo(Util.getString(res));
	}

	public void showInfo(final String msg) {
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!activity.isFinishing()){
					// A CommonDialog built with only the message, with no title or listener.
					dialog = new CommonDialog(activity, msg);
					dialog.setCancelable(false);
					dialog.show();
				}
			}
		});
	}

	public void showError(final String error) {
		dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!activity.isFinishing()) {
					// A plain AlertDialog with R.string.error as title and an OK button with no
					// listener. It is stored in dialog so the next dismiss() closes it.
					dialog = new AlertDialog.Builder(activity).setTitle(R.string.error)
							.setMessage(error).setPositiveButton(R.string.ok, null)
							.create();
					dialog.show();
				}
			}
		});
	}


	public void showProgress(int msg, boolean cancelable) {
		// The string is resolved on the calling thread before posting.
		showProgress(activity.getString(msg), cancelable);
	}

	public void showProgress(final String msg, final boolean cancelable) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!activity.isFinishing()) {
					Util.hideKeySoftInput(activity);
					// Already on the UI thread here, and runOnUiThread runs the action at once on
					// that thread. So the previous progress dialog and any other dialog close
					// before the static field is replaced.
					dismiss();
					progressDialog = new ProgressDialog(activity);
					progressDialog.setMessage(msg);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					// A touch outside never cancels it; the back button cancels it only when
					// cancelable is true.
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setCancelable(cancelable);
					progressDialog.show();
				}
			}
		});
	}

	public void dismiss() {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// Fields are cleared after closing, so repeated dismiss() calls do nothing.
				if(progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				if(dialog != null){
					dialog.dismiss();
					dialog = null;
				}
				if(swipeRefreshLayout != null) {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});
	}

	/**
	 * A null dialog is ignored; a stored dialog is closed by the next dismiss() or showDlg().
	 */
	public void showDlg(AlertDialog dialog) {
		if (dialog != null) {
			// Runs on the calling thread, with no runOnUiThread and no isFinishing check, unlike
			// the other show methods.
			if (this.dialog != null) {
				this.dialog.dismiss();
			}
			this.dialog = dialog;
			this.dialog.show();
		}
	}

	public void setText(int id, String s) {
		// A null string or an id that is not found leaves the screen unchanged; an EditText gets
		// its cursor moved to the end.
		if(s != null) {
			TextView view = (TextView)activity.findViewById(id);
			if(view != null) {
				view.setText(s);
				if(view instanceof EditText){
					((EditText)view).setSelection(view.getText().length());
				}
			}
		}
	}

	public void setUpActionBar() {
		setUpActionBar(true);
	}

	public void setUpActionBar(boolean showHome) {
		// Uses the framework ActionBar, which is null when the activity's theme has none, so the
		// null check is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = activity.getActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(showHome);
				actionBar.setDisplayShowTitleEnabled(true);
			}
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false for any other item so the caller can handle it.
		switch (item.getItemId()) {
			// The home (up) button finishes the activity.
			case android.R.id.home:
				activity.finish();
				return true;
		}
		return false;
	}

	public void startActivity(Class<? extends Activity> clazz) {
		// The helper's activity is the context; finishing it is left to the caller.
		Intent intent = new Intent(activity, clazz);
		activity.startActivity(intent);
	}

}
