/*
 * Base fragment that ties each page to its hosting ZBActivity and hands child-fragment switching
 * to a FragmentManagerDelegateImpl built over this fragment's child fragment manager. onAttach
 * stores the host and onCreate builds the delegate. initView and onDestroy register and unregister
 * with the event bus when a subclass overrides isRegisterEventBus to return true. onResume and
 * onPause report to LogEvent. Events arrive on the main thread through onEventBusCome and are
 * passed to receiveEvent, while the title, image, permission and intent helpers all go through the
 * stored host activity.
 */
package com.alberel.seller.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberel.seller.R;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.eventbus.EventBusUtil;
import com.alberel.seller.util.LogUtils;
import com.brivitro.base.manager.umeng.LogEvent;
import com.brivitro.base.ui.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ZBFragment extends BaseFragment implements FragmentManagerProvider, FragmentManagerDelegate {

    /**
     * Set in onAttach and null before attach, so getContext, getRxPermissions, setTitle and
     * activityExit need the fragment to be attached.
     */
    private ZBActivity activity;
    private FragmentManagerDelegate fragmentManagerDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a ZBActivity, so every page using
        // this base must live in one.
        activity = (ZBActivity) context;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // registerEventBus is an empty hook here; the actual bus registration happens in initView,
        // governed by isRegisterEventBus.
        registerEventBus();
    }

    @Override
    protected void initView() {
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogEvent.onResume(this);
    }

    protected void registerEventBus() {
    }

    protected void unRegisterEventBus() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate exists only from onCreate on, so setCurrentFragment, selectFragment,
        // showFragment and getCurrentFragment called earlier would dereference null.
        fragmentManagerDelegate = new FragmentManagerDelegateImpl(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogEvent.onPause(this);
    }

    public void setCurrentFragment(List<Fragment> tagList, int id, Fragment current) {
        this.fragmentManagerDelegate.selectFragment(tagList,id,current);
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public FragmentManager providerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void addToBackStackFragment(int id, Fragment fragment) {

    }

    @Override
    public Fragment getCurrentFragment() {
        return this.fragmentManagerDelegate.getCurrentFragment();
    }

    @Override
    public void selectFragment(List<Fragment> tagList, int id, Fragment fragment) {
        this.fragmentManagerDelegate.selectFragment(tagList,id,fragment);
    }

    @Override
    public void release() {

    }

    @Override
    public void showFragment(int id, Fragment fragment) {
        this.fragmentManagerDelegate.showFragment(id,fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The empty unRegisterEventBus hook runs first and the delegate is released next. The bus
        // unregistration then mirrors the registration in initView under the same
        // isRegisterEventBus check.
        unRegisterEventBus();
        fragmentManagerDelegate.release();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    public RxPermissions getRxPermissions() {
        return this.activity.getPermission();
    }

    public void setOnTitleClickListener(View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        getCenterToolbar().setOnClickListener(leftClickListener);
        getRightToolbar().setOnClickListener(rightClickListener);
    }

    public TextView getCenterToolbar() {
        return findView(R.id.toolbar_title);
    }

    public TextView getRightToolbar() {
        return findView(R.id.toolbar_right_text);
    }

    public void setTitle(int resID) {
        // getString receives true as a format argument, and the one-argument setTitle then passes
        // isRightMenu as false.
        setTitle(getString(resID, true));
    }

    public void setTitle(String title, boolean isRightMenu) {
        Toolbar toolbar = findView(R.id.toolbar);
        // The toolbar is looked up in this fragment's own view by R.id.toolbar, but the host
        // activity is what configures it.
        this.activity.setTitle(toolbar, title, isRightMenu);
    }

    public void setTitle(int resId, boolean isRightMenu) {
        setTitle(getString(resId), isRightMenu);
    }

    public void setTitle(String title) {
        setTitle(title, false);
    }

    public ZBActivity getZBActivity() {
        return this.activity;
    }

    public void loadImg(String url, int resId) {
        // Unlike the other overload, the URL goes to Glide with no check, including null or empty
        // values.
        Glide.with(this).load(url).dontAnimate().into((ImageView) findView(resId));
    }

    public void loadImg(int resId, String url) {
        // Null or empty URLs are skipped, leaving whatever the ImageView already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).dontAnimate().into((ImageView) findView(resId));
        }
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(this.getContext(), cls);
    }

    @Override
    public void activityExit() {
        this.activity.finish();
    }


    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Null events are dropped. This method only fires once initView has registered the
        // fragment, which requires isRegisterEventBus to return true.
        if (event != null) {
            receiveEvent(event);
        }
    }

    public void receiveEvent(Event event) {
        // The default handling only logs the event code; subclasses override receiveEvent to act
        // on events.
        LogUtils.i("event事件code:" + event.getCode());
    }


    /*
     * The helpers below are the names other pages use for members of this class and BaseFragment.
     */

    public void openActivity(Class<? extends Activity> clazz, boolean closePreviouslyActivity) {
        startActivity(clazz, closePreviouslyActivity);
    }

    public void hideLoading() {
        dismiss();
    }

    public void setRefreshLayout(SwipeRefreshLayout layout) {
        setRefresh(layout);
    }

    /**
     * Stops the layout given to setRefreshLayout, as dismiss() does.
     */
    public void stopRefresh() {
        dismiss();
    }

    /**
     * The toolbar is set up by setTitle; nothing more to do here.
     */
    public void initToolbar() {
    }

    /**
     * True for the page a ViewPager currently shows.
     */
    public boolean isCurrentPage() {
        return getUserVisibleHint();
    }

    public boolean handleBackPressed() {
        // Returns false unless a subclass overrides onBackPressed.
        return onBackPressed();
    }
}
