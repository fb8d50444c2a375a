/*
 * Base class for fragment pages. It inflates a subclass layout, binds ButterKnife fields and
 * forwards every toast, dialog and progress call to a ViewHelper built on the host activity. Setup
 * is lazy: initViews runs only when a view exists and the page is visible. That happens either in
 * onActivityCreated, when the page is already visible, or in setUserVisibleHint, when it becomes
 * visible later; onDestroyView clears both flags. initViews calls the two initView hooks and then,
 * if getSwipeRefreshViewId gives an id, wires pull-down refresh and starts a first refresh through
 * onRefresh.
 */
package com.brivitro.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivitro.R;
import com.brivitro.base.BaseApp;
import com.brivitro.base.ui.widget.CommonDialog;

public abstract class BaseFragment extends Fragment implements IBaseView,
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Set once initViews has run for the current view, which stops setUserVisibleHint from
	 * initialising a second time.
	 */
	private boolean isVisible;
	/**
	 * True from onCreateView until onDestroyView; setUserVisibleHint only initialises while this
	 * is set.
	 */
	private boolean isViewCreated;
	protected Context context;
	private Unbinder unbinder;
	/**
	 * Looked up in initViews from getSwipeRefreshViewId; stays null when that id is -1, which is
	 * why the refresh helpers check for null.
	 */
	private SwipeRefreshLayout refreshLayout;
	protected View mRootView;
	/**
	 * Created per view in onCreateView, so the methods that forward to it need onCreateView to
	 * have run first.
	 */
	private ViewHelper viewHelper;

	/**
	 * Layout of the page. Subclasses override this or getLayoutId().
	 */
	public int getContentViewId() {
		return getLayoutId();
	}

	/**
	 * The default 0 is not a layout. A subclass must override this or getContentViewId, because
	 * onCreateView inflates whatever id is returned.
	 */
	public int getLayoutId() {
		return 0;
	}

	/**
	 * Init hooks, run in this order once the page is visible and has a view.
	 */
	protected void initView() {
	}

	/**
	 * Called right after initView(). It receives the saved state only when run from
	 * onActivityCreated, and null when run from setUserVisibleHint.
	 */
	public void initView(Bundle savedInstanceState) {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		mRootView = inflater.inflate(getContentViewId(), container, false);
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//防止穿透效果，没有其它作用
			}
		});
		viewHelper = new ViewHelper(getActivity());
		// Binds annotated fields and listeners to mRootView; the Unbinder is kept so onDestroyView
		// can release them.
		unbinder = ButterKnife.bind(this, mRootView);
		context = getActivity();
		isViewCreated = true;
		return mRootView;
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The hint is true unless a pager or caller set it false. An offscreen pager page is
		// instead initialised later by setUserVisibleHint.
		if (getUserVisibleHint()) {
			isVisible = true;
			initViews(savedInstanceState);
		}
	}

	@Override public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// A view created again later (e.g. a pager page re-attached) gets initViews again.
		isViewCreated = false;
		isVisible = false;
	}

	/**
	 * Registers the layout with ViewHelper, whose dismiss() stops its spinner; this is separate
	 * from refreshLayout.
	 */
	protected void setRefresh(SwipeRefreshLayout swipeRefreshLayout) {
		viewHelper.setSwipeRefreshLayout(swipeRefreshLayout);
	}

	public void startActivity(Class<? extends Activity> clazz) {
		startActivity(clazz, false);
	}

	/**
	 * Starts clazz through ViewHelper, then finishes the host activity only when
	 * killPrevioulyActivity is true.
	 */
	public void startActivity(Class<? extends Activity> clazz, boolean killPrevioulyActivity) {
		viewHelper.startActivity(clazz);
		if(killPrevioulyActivity) {
			getActivity().finish();
		}
	}

	/**
	 * Unchecked cast: the caller's target type decides T, so a wrong type fails with
	 * ClassCastException where the result is assigned. It reads mRootView, so it is valid only
	 * after onCreateView.
	 */
	public <T extends View> T findView(int id) {
		return (T) mRootView.findViewById(id);
	}

	@Override
	public void showToast(final String s, final int time) {
		// Toasts are dropped while there is no view, that is before onCreateView or after
		// onDestroyView; the dialog and progress methods have no such check.
		if(getView() != null) {
			viewHelper.showToast(s, time);
		}
	}

	@Override
	public void setVisibility(int id, int status) {
		// Looked up in this page's own view: another page of the same activity may use the id.
		getView().findViewById(id).setVisibility(status);
	}

	@Override
	public void showToast(final int resId, final int duration){
		if(getView() != null) {
			viewHelper.showToast(resId,duration);
		}
	}

	@Override
	public void showToast(final String s) {
		if(getView() != null) {
			viewHelper.showToast(s);
		}
	}

	@Override
	public void showToast(int resId) {
		if(getView() != null) {
			viewHelper.showToast(resId);
		}
	}

	@Override
	public void showInfo(String title, String msg, CommonDialog.OnOKListener listener) {
		viewHelper.showInfo(title, msg, listener);
	}

	public void showInfo(String msg, CommonDialog.OnOKListener listener) {
		viewHelper.showInfo("", msg, listener);
	}

	@Override
	public void showConfirmation(String title, String msg, CommonDialog.OnClickListener listener) {
		viewHelper.showConfirmation(title, msg, listener);
	}

	public void showConfirmation(String msg, CommonDialog.OnClickListener listener) {
		viewHelper.showConfirmation("", msg, listener);
	}

	/**
	 * Resolves msgId with getString, which needs the fragment attached.
	 */
	public void showConfirmation(@StringRes int msgId, CommonDialog.OnClickListener listener) {
		viewHelper.showConfirmation("", getString(msgId), listener);
	}

	@Override
	public void showInfo(int msg) {
		viewHelper.showInfo(msg);
	}

	@Override
	public void showInfo(String msg) {
		viewHelper.showInfo(msg);
	}

	@Override
	public void showError(String error) {
		viewHelper.showError(error);
	}

	@Override
	public void showWaiting() {
		// Uses R.string.please_waiting, and the user cannot cancel it.
		viewHelper.showProgress(R.string.please_waiting, false);
	}

	@Override
	public void showProgress(int msg, boolean cancelable) {
		viewHelper.showProgress(msg, cancelable);
	}

	@Override
	public void showProgress(String msg, boolean cancelable) {
		viewHelper.showProgress(msg, cancelable);
	}

	@Override
	public void showProgress(int res) {
		viewHelper.showProgress(res, false);
	}

	@Override
	public void showProgress(String msg) {
		viewHelper.showProgress(msg, false);
	}

	@Override
	public void dismiss() {
		viewHelper.dismiss();
	}

	@Override
	public void setText(int id, String s){
		// A missing id gives null and is ignored. For an EditText the cursor is moved to the end
		// of the new text.
		TextView textView = (TextView) findView(id);
		if(textView != null){
			textView.setText(s);
			if(textView instanceof EditText) {
				((EditText) textView).setSelection(textView.getText().length());
			}
		}
	}

	public void setText(int id, int data){
		// For example, 42 becomes "42" through string concatenation.
		setText(id, ""+data);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		return viewHelper.onOptionsItemSelected(item);
	}

	@Override
	public boolean isAlive() {
		// True while the fragment is added to an activity and not detached.
		return isAdded() && !isDetached();
	}

	@Override
	public void onSuccessed(String string) {
		showInfo(string);
	}

	public static String[] getStringArray(int id){
		// Reads through the application instance, so it works even when no fragment is attached.
		return BaseApp.getInstance().getResources().getStringArray(id);
	}

	/**
	 * @return 当前Fragment是否正在TopActivity中显示
     */
	public boolean isInTopVisible() {
		// isVisible is reset in onDestroyView, so this is false once the view is gone, even if the
		// hint is still true.
		return isVisible && getUserVisibleHint();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser){
		super.setUserVisibleHint(isVisibleToUser);
		// Runs initViews at most once per view. isVisible is reset only when the view is
		// destroyed, so hiding and re-showing the fragment does not initialise again.
		if(isVisibleToUser && isViewCreated && !isVisible) {
			isVisible = true;
			initViews(null);
		}
	}

	//下拉刷新
	protected int getSwipeRefreshViewId() {
		// -1 means no pull-down refresh. Any value above -1 makes initViews look up that id and
		// cast it to SwipeRefreshLayout.
		return -1;
	}
	private void initViews(Bundle savedInstanceState) {
		// The subclass hooks run before the refresh wiring, so views they prepare exist by the
		// time toRefresh calls onRefresh.
		initView();
		initView(savedInstanceState);
		if(getSwipeRefreshViewId() > -1) {
			refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(getSwipeRefreshViewId());
			refreshLayout.setColorSchemeResources(R.color.common_blue);
			refreshLayout.setOnRefreshListener(this);
			toRefresh();
		}
	}

	protected void toRefresh() {
		// The spinner stays on until closeRefresh or closePullDownRefresh is called after the
		// refresh work ends.
		openPullDownRefresh();
		onRefresh();
	}

	private void openPullDownRefresh() {
		if(refreshLayout != null) {
			refreshLayout.setRefreshing(true);
		}
	}

	protected void closePullDownRefresh() {
		if(refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onRefresh() {
		// Only logs; subclasses that use pull-down refresh override it.
		Log.i("log_debug", "onRefresh");
	}

	/**
	 * 关闭下拉刷新状态
	 */
	@Override
	public void closeRefresh() {
		if(refreshLayout != null) {
			closePullDownRefresh();
		}
	}

}
