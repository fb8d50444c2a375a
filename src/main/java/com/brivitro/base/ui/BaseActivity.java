/*
 * Base screen that, in onCreate, sets the layout, binds ButterKnife views and creates a
 * ViewHelper, then runs the subclass init hooks. Most display methods (toasts, dialogs, progress,
 * text, options menu) delegate to that ViewHelper, so they must not be called before onCreate has
 * created it. onResume registers the activity as BaseApp's top activity. onDestroy hides the soft
 * keyboard and unbinds the views. startActivity dismisses any open ViewHelper dialog before
 * leaving and can finish the current screen.
 */
package com.brivitro.base.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brivitro.R;
import com.brivitro.base.BaseApp;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.utils.GsonUtil;
import com.brivitro.base.utils.Util;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Passing this to initTintBar skips all status bar changes.
     */
    protected static final int STATUS_COLOR_DISABLE = -1;
    /**
     * Set in onCreate and released in onDestroy; bound views must not be used after unbinding.
     */
    Unbinder unbinder;

    //界面的通用显示辅助类（提示、对话框、进度、跳转等）
    ViewHelper viewHelper;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding has to follow setContentView so that the annotated views exist in the layout.
        unbinder = ButterKnife.bind(this);
        // Created before the hooks run, so any hook may already show toasts or dialogs.
        viewHelper = new ViewHelper(this);
        // Runs before the hooks below; savedInstanceState is null on a fresh start and holds saved
        // state after recreation.
        initView(savedInstanceState);
        // Subclasses name their init hook in one of these ways; each runs once, in this order.
        init(savedInstanceState);
        initViews(savedInstanceState);
        initPage(savedInstanceState);
        setupViews(savedInstanceState);
        initListeners();
        // Runs last and takes no state, so it can rely on the views and listeners set up by the
        // earlier hooks.
        initData();
    }

    protected void setRefresh(SwipeRefreshLayout layout) {
        viewHelper.setSwipeRefreshLayout(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume and not cleared on pause, so BaseApp holds the most recently resumed
        // activity.
        BaseApp.getInstance().setTopActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Util.hideKeySoftInput(this);
        super.onDestroy();
        unbinder.unbind();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        // By default the current screen stays on the back stack.
        boolean closePreviouslyActivity = false;
        startActivity(clazz, closePreviouslyActivity);
    }

    /**
     * 跳转到某个Activity
     *
     * @param clazz
     * @param closePreviouslyActivity 此处需要特别注意一下，如果你不需要返回该页面或者调用
     *                                回退键会跳到之前已经结束的页面，那么它就是true,否则为
     *                                false
     */
    public void startActivity(Class<? extends Activity> clazz, boolean closePreviouslyActivity) {
        Util.hideKeySoftInput(this);

        // Closes any ViewHelper dialog or progress so it does not stay open over a screen being
        // left or finished.
        viewHelper.dismiss();
        viewHelper.startActivity(clazz);
        if (closePreviouslyActivity) {
            // Finishing after the launch keeps the new screen starting first; Back then skips this
            // screen.
            finish();
        }
    }

    //初始化状态栏颜色
    public void initTintBar(int resColor) {
        //需要修改状态栏颜色（沉浸式模式）的时候给了值后进入
        if (resColor != STATUS_COLOR_DISABLE) {
            // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older versions get only the tint
            // manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            // resColor is passed as a resource id, not as a color value.
            tintManager.setStatusBarTintResource(resColor);
        }
    }

    /**
     * 此方法是让状态栏与 activity 融为一体 ， 而非存在一个独立矩体中 。
     *
     * @param on true  状态栏透明 ;  false   取消状态栏透明。
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent bit and leaves the other window flags as they
            // are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 按id查找View并转换为所需类型
     */
    public <T extends View> T findView(int viewId) {
        // The cast is unchecked, so a wrong T throws ClassCastException where the caller assigns
        // the result, not here.
        return (T) findViewById(viewId);
    }

    /**
     * 弹出Toast
     *
     * @param msg
     */
    @Override
    public void showToast(String msg, int duration) {
        viewHelper.showToast(msg, duration);
    }

    @Override
    public void setVisibility(int id, int status) {
        viewHelper.setVisibility(id, status);
    }

    /**
     * 弹出Toast
     *
     * @param resId
     */
    @Override
    public void showToast(int resId, int duration) {
        viewHelper.showToast(resId, duration);
    }

    @Override
    public void showToast(String msg) {
        viewHelper.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        viewHelper.showToast(resId);
    }

    @Override
    public void showInfo(String title, String msg, CommonDialog.OnOKListener listener) {
        viewHelper.showInfo(title, msg, listener);
    }

    public void showInfo(String msg, CommonDialog.OnOKListener listener) {
        // Overloads without a title pass an empty string as the title.
        viewHelper.showInfo("", msg, listener);
    }

    public void showInfo(@StringRes int msg, CommonDialog.OnOKListener listener) {
        viewHelper.showInfo("", getString(msg), listener);
    }

    @Override
    public void showConfirmation(String title, String msg, CommonDialog.OnClickListener listener) {
        viewHelper.showConfirmation(title, msg, listener);
    }

    public void showConfirmation(String msg, CommonDialog.OnClickListener listener) {
        viewHelper.showConfirmation("", msg, listener);
    }

    public void showConfirmation(String title, String msg, CommonDialog.OnClickListener listener, String confirmName, String cancelName) {
        viewHelper.showConfirmation(title, msg, listener, confirmName, cancelName);
    }

    public void showConfirmation(String msg, CommonDialog.OnClickListener listener, String confirmName, String cancelName) {
        viewHelper.showConfirmation("", msg, listener, confirmName, cancelName);
    }

    public void showConfirmation(@StringRes int msg, CommonDialog.OnClickListener listener, String confirmName, String cancelName) {
        viewHelper.showConfirmation("", getString(msg), listener, confirmName, cancelName);
    }

    @Override
    public void showInfo(int resId) {
        viewHelper.showInfo(resId);
    }

    @Override
    public void showInfo(String msg) {
        viewHelper.showInfo(msg);
    }

    @Override
    public void showError(String msg) {
        viewHelper.showError(msg);
    }

    public void showError(int msgId) {
        showError(getString(msgId));
    }

    @Override
    public void showWaiting() {
        Log.d("showWaiting", "showWaiting");
        // Uses the please_waiting text and cannot be cancelled by the user.
        viewHelper.showProgress(R.string.please_waiting, false);
    }

    @Override
    public void showProgress(int resId, boolean isEnableCancel) {
        viewHelper.showProgress(resId, isEnableCancel);
    }

    @Override
    public void showProgress(String info, boolean isEnableCancel) {
        viewHelper.showProgress(info, isEnableCancel);
    }

    @Override
    public void showProgress(int resId) {
        // Overloads without the flag make the progress non-cancellable.
        viewHelper.showProgress(resId, false);
    }

    @Override
    public void showProgress(String info) {
        viewHelper.showProgress(info, false);
    }

    @Override
    public void dismiss() {
        viewHelper.dismiss();
        Log.d("dismiss", "dismiss");
    }

    public void showDlg(AlertDialog dlg) {
        viewHelper.showDlg(dlg);
    }

    @Override
    public void setText(int id, String text) {
        // A null text leaves the current text in place; an empty string still clears it.
        if (text != null)
            viewHelper.setText(id, text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) findView(id)).setTextColor(Util.getColor(color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu is handled entirely by ViewHelper; super.onOptionsItemSelected is never called.
        return viewHelper.onOptionsItemSelected(item);
    }


    public void initView(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initPage(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    protected View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Layout of the screen. Subclasses override this or one of the names it hands on to.
     */
    public int getContentViewId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        // Returns 0, which is not a layout, so setContentView in onCreate fails unless a subclass
        // overrides one of these three methods.
        return 0;
    }

    @Override
    public void activityExit() {
        finish();
    }

    /**
     * No refresh layout at this level; ZBActivity overrides this.
     */
    @Override
    public void closeRefresh() {
    }


    @Override
    public boolean isAlive() {
        // isDestroyed exists only from API 17, so older devices count only finishing as not alive.
        boolean alive = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed())
                alive = false;
        } else {
            if (isFinishing())
                alive = false;
        }
        return alive;
    }

    public String getInput(int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) findView(id)).getText().toString();
    }

    @Override
    public void onSuccessed(String result) {
        // A success result is shown through the single-argument showInfo.
        showInfo(result);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeySoftInput() {
        Util.hideKeySoftInput(this);
    }

    /**
     * 从intent中获取传递的对象
     */
    public <T> T getExtraObject(Class<T> type, String key) {
        if (getIntent() != null) {
            // The extra must have been put as a JSON string, which GsonUtil parses into the given
            // type.
            return GsonUtil.fromJson(type, getIntent().getStringExtra(key));
        }
        return null;
    }
}
