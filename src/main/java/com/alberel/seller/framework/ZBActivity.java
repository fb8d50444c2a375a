/*
 * Base screen that, on create, builds a fragment delegate over its own support FragmentManager,
 * applies an optional toolbar title, registers with EventBus if the subclass opts in, and wires a
 * SwipeRefreshLayout when one is declared. Subclasses opt in by overriding hooks such as
 * getToolbarTitle, isRegisterEventBus, isRefreshable with getRefreshLayoutId, and onRefresh.
 * Activity results, key events and back presses are passed on to the first visible fragment the
 * delegate tracks. The rest covers toolbar setup, image loading, dialogs, a version-update prompt,
 * and alias methods that forward to the helpers above and to the base class; onDestroy undoes the
 * delegate and EventBus setup.
 */
package com.alberel.seller.framework;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alberel.seller.R;
import com.alberel.seller.app.MyApp;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.store.StoreInfoActivity;
import com.alberel.seller.data.net.result.VersionResult;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.eventbus.EventBusUtil;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.manager.imageload.ImageManager;
import com.brivitro.base.manager.umeng.LogEvent;
import com.brivitro.base.ui.BaseActivity;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.utils.KeyBoardUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own FragmentManagerProvider for the delegate and forwards the
 * FragmentManagerDelegate calls to it.
 */
public abstract class ZBActivity extends BaseActivity implements FragmentManagerProvider, FragmentManagerDelegate {

    /**
     * Null until onCreate runs, so none of the forwarding fragment methods may be called earlier.
     */
    private FragmentManagerDelegate fragmentManagerDelegate;
    protected WeakReference<Activity> weakReferenceActivity;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Overwritten by every updateApp call with the server's forced-update hint.
     */
    String forceHints = "";
    /**
     * Created lazily by getPermission and reused for the activity's lifetime.
     */
    private RxPermissions rxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate's constructor immediately registers its lifecycle callbacks on this
        // activity's support FragmentManager; onDestroy releases them.
        fragmentManagerDelegate = new FragmentManagerDelegateImpl(this);
        String title = getToolbarTitle();
        weakReferenceActivity = new WeakReference<>(this);
        // A non-empty title goes through setTitle(title, true) to initToolBar, which does nothing
        // if the layout has no R.id.toolbar.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // getRefreshId is positive only when isRefreshable is true and getRefreshLayoutId returns
        // a positive id.
        if (getRefreshId() > 0) {
            initRefresh();
        }
    }

    public Activity getWeakReference() {
        // weakReferenceActivity is set in onCreate, so this must not be called before then.
        return weakReferenceActivity.get();
    }

    public RxPermissions getPermission() {
        if(rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }

    public int getBarColor() {
        // Returns a colour resource id; nothing in this class reads it.
        return R.color.white;
    }

    @Override
    public void onResume() {
        // Portrait is forced on every resume, and setRequestedOrientation is called only when the
        // current request differs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        LogEvent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogEvent.onPause(this);
    }

    public void setTitle(String title, boolean enableBack) {
        Toolbar bar = findView(R.id.toolbar);
        setTitle(bar, title, enableBack);
    }

    public void setTitle(Toolbar bar, String title, boolean enableBack) {
        // White toolbar background, content_text_color title, and the back arrow shown only when
        // enableBack is true.
        ZBActivity.this.initToolBar(bar, R.color.colorWhite, title, R.color.content_text_color, enableBack);
    }

    public void setTitle(int titleId, int bgDrawableId, int backId) {
        Toolbar toolbar = findView(R.id.toolbar);
        // Back is always enabled here; unlike the String overloads, this one needs R.id.toolbar to
        // exist, because it is dereferenced right after.
        ZBActivity.this.initToolBar(toolbar, R.color.transparent, getString(titleId), R.color.blue_2f88f7, true);
        // Applied after initToolBar, so the drawable replaces the transparent colour set there.
        toolbar.setBackgroundDrawable(getResources().getDrawable(bgDrawableId));
        // Must follow initToolBar, which sets the default back icon that this call replaces.
        toolbar.setNavigationIcon(backId);

    }

    public void setTitle(String title, int backId) {
        Toolbar toolbar = findView(R.id.toolbar);
        ZBActivity.this.initToolBar(toolbar, R.color.transparent, title, R.color.white, true);
        toolbar.setNavigationIcon(backId);
    }

    public TextView getCenterToolbar() {
        return findView(R.id.toolbar_title);
    }

    public TextView getRightToolbar() {
        return findView(R.id.toolbar_right_text);
    }

    public void setTitle(@StringRes int titleId) {
        // Overrides Activity.setTitle(int): the string is drawn into the custom toolbar instead of
        // the framework title.
        setTitle(getString(titleId));
    }

    public void setTitle(String title) {
        // Back is enabled by default.
        setTitle(title, true);
    }

    /**
     * 初始化toolbar
     */
    public ActionBar initToolBar(Toolbar toolbar, int bgColorId, String title,
                                 int titleColorId, boolean enableBack) {
        // A layout without a toolbar gets null back and no changes.
        if (toolbar == null)
            return null;

        // Passing -1 for either colour id keeps that view's current colour.
        if (bgColorId != -1) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, bgColorId));
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(toolbar);

        // The navigation click goes through onBackPressed, so the visible ZBFragment is also
        // notified.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZBActivity.this.onBackPressed();
            }
        });

        // Text is drawn in the custom R.id.toolbar_title view; the default action-bar title is
        // switched off below so it does not show twice.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            if (titleColorId != -1) {
                toolbarTitle.setTextColor(ContextCompat.getColor(this, titleColorId));
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableBack);
        }
        return getSupportActionBar();
    }

    public void initBack() {
        // Sets up only the back arrow, leaving the title text unchanged.
        initTitle(null);
    }

    public void initTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.back);
            // Blanks the toolbar's own title so only the custom title view shows text.
            toolbar.setTitle("");
            if (!TextUtils.isEmpty(title)) {
                // With a non-empty title, the toolbar must contain R.id.toolbar_title.
                TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
                tvTitle.setText(title);
            }
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike initToolBar, navigation here calls back(), which by default just
                    // finishes, without the onBackPressed fragment routing.
                    back();
                }
            });
        }
    }

    protected void back() {
        // Hook for screens that need something other than finishing when the initTitle back arrow
        // is pressed.
        finish();
    }

    /**
     * 获取当前的Fragment
     *
     * @return
     */
    @Override
    public Fragment getCurrentFragment() {
        return fragmentManagerDelegate.getCurrentFragment();
    }

    /**
     * 添加一个fragment到Backstack,等同于{@link FragmentTransaction# addToBackStack(String)}
     *
     * @param id
     * @param current
     */
    @Override
    public void addToBackStackFragment(int id, Fragment current) {
        fragmentManagerDelegate.addToBackStackFragment(id, current);
    }

    @Override
    public FragmentManager providerFragmentManager() {
        // The delegate asks for this manager on each operation.
        return getSupportFragmentManager();
    }

    @Override
    public void selectFragment(List<Fragment> fragmentList, int id, Fragment current) {
        fragmentManagerDelegate.selectFragment(fragmentList, id, current);
    }


    /**
     * Left empty: the delegate's callbacks are released in onDestroy instead.
     */
    @Override
    public void release() {

    }

    @Override
    public void showFragment(int id, Fragment current) {
        fragmentManagerDelegate.showFragment(id, current);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.fixInputMethodManagerLeak(this);
        // Unregisters the delegate's lifecycle callbacks registered in onCreate.
        fragmentManagerDelegate.release();
        ShareManager.getInstance().clearData();
        // isRegisterEventBus is checked again here, so it must return the same value it did in
        // onCreate.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    @Override
    public void initTintBar(int resColor) {
        super.initTintBar(resColor);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the activity's own handling, the result is also passed to the first visible
        // tracked fragment, if there is one.
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Fragment fragment = this.getCurrentFragment();
        boolean flag;
        // A visible ZBFragment gets the key event first; only if it returns false does normal
        // activity dispatch run. Other fragment types are skipped.
        if (fragment != null && fragment instanceof ZBFragment) {
            flag = ((ZBFragment) fragment).dispatchKeyEvent(event);
            if (!flag) {
                flag = super.dispatchKeyEvent(event);
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = this.getCurrentFragment();
        boolean flag;
        // Same order as dispatchKeyEvent: the ZBFragment first, then the activity's default
        // handling if it declines.
        if (fragment != null && fragment instanceof ZBFragment) {
            flag = ((ZBFragment) fragment).onKeyDown(keyCode, event);
            if (!flag) {
                flag = super.onKeyDown(keyCode, event);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Looked up after super has run, so it reflects any back-stack pop that super performed.
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null && fragment instanceof ZBFragment) {
            ((ZBFragment) fragment).onBackPressed();
        }
    }

    public Context getContext() {
        return this;
    }

    public boolean showCreateStorePopup() {
        // Returns true and shows the prompt when no store exists (OK opens StoreInfoActivity,
        // cancel does nothing), and false otherwise so the caller can go on.
        if (!UserManager.getInstance().isStoreCreated()) {
            CommonDialog.OnClickListener onClickListener = new CommonDialog.OnClickListener() {
                @Override
                public void cancel(Dialog dialog) {

                }

                @Override
                public void ok(Dialog dialog) {
                    startActivity(StoreInfoActivity.class);
                }
            };
            showConfirmation(R.string.create_store_alert, onClickListener, "极速开店", "晚点开店");
            return true;
        }
        return false;
    }

    public void loadImg(String url, int resId) {
        // The id must refer to an ImageView, because of the cast.
        loadImg(url, (ImageView) findView(resId));
    }

    public void loadImg(String url, ImageView imageView) {
        // Disk and memory caches are both off, so each call loads the image afresh.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(imageView);
    }

    public void loadImg(byte[] url, ImageView imageView) {
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(imageView);
    }

    public void showExpire(String msg) {
        // Any open progress dialog is dismissed first, and the prompt is shown only if the
        // activity is not finishing.
        dismiss();
        if (!isFinishing()) {
            CommonDialog confirm = new CommonDialog(this.getContext(), msg, new CommonDialog.OnOKListener() {
                @Override
                public void ok(Dialog dialog) {
                    dismiss();
                    MyApp.getInstance().logout(LoginActivity.class);
                }
            });
            // With no cancel button and no cancelling, the only way out is OK, which logs out to
            // LoginActivity.
            confirm.hideCancel();
            confirm.setCancelable(false);
            confirm.show();
        }
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setFullScreen() {
        // setStatusBarColor exists only from API 21, so this must run only on such devices.
        Window window = getWindow();
        //设置透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void updateApp(VersionResult versionResult) {
        int supportVersion = versionResult.getSupportVersion(); //当前最小版本
        int latestVersion = versionResult.getLatestVersion();   //当前线上最新版本
        String apiVersion = versionResult.getApiVersion();      //当前接口Api版本
        // The local version is compared with two server values. Example: support 10 and latest 12;
        // local 9 gives the forced prompt with an empty cancel label, 11 gives the optional
        // prompt, and 12 gives none.
        forceHints = versionResult.getForceHints();
        String updateHints = versionResult.getUpdateHints();

        //以下为更新代码：
        SharedPreferences sp = getApplicationContext().getSharedPreferences("ApiVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("apiversion", apiVersion);
        // commit writes the api version synchronously on the calling thread.
        spe.commit();

        //取得本机的版本
        int nowVersion = 0;
        // If the package lookup fails, nowVersion stays 0, which is below any positive
        // supportVersion and so triggers the forced prompt.
        try {
            nowVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("MainActivity", "supportVersion:" + supportVersion + ",latestVersion:" + latestVersion + ",versionCode:" + nowVersion);
        if (nowVersion < supportVersion) {
            //当前版本小于最低支持版本，强制更新
            showConfirmation(forceHints, "立即更新", "");
        } else if (nowVersion < latestVersion) {
            showConfirmation(updateHints, "更新", "取消");
        }
    }

    public void showConfirmation(String msg, String confirmName, String cancelName) {
        // Both update prompts share this OK action, which opens a fixed download page in the
        // default viewer.
        showConfirmation(msg, new CommonDialog.OnClicker() {
            @Override
            public void ok(Dialog dialog) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.alberel.seller"));
                startActivity(intent);
            }
        }, confirmName, cancelName);
    }

    @Override
    public void activityExit() {
        // Overrides the base hook so that an exit request just finishes this screen.
        finish();
    }

    protected boolean isRegisterEventBus() {
        // Subclasses return true to be registered in onCreate and unregistered in onDestroy.
        return false;
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Runs on the main thread, only for activities registered in onCreate; null events are
        // ignored.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * subclass can override this. By default a BusEvent goes on to onEventReceived.
     */
    public void receiveEvent(Event event) {
        if (event instanceof BusEvent) {
            onEventReceived((BusEvent) event);
        }
    }

    public void onEventReceived(BusEvent event) {
    }

    /**
     * Returning null or empty leaves the toolbar title untouched in onCreate.
     */
    public String getToolbarTitle() {
        return null;
    }

    public int getRefreshId() {
        // Example: isRefreshable false gives 0 whatever the layout id is; true with a layout id
        // gives that id.
        return isRefreshable() ? getRefreshLayoutId() : 0;
    }

    public int getRefreshLayoutId() {
        return 0;
    }

    protected boolean isRefreshable() {
        return false;
    }

    /**
     * Wires the refresh layout now; onCreate does the same again once the init hooks have run.
     */
    protected void initRefreshLayout() {
        // If both this and onCreate run initRefresh, the second call resets the colour and
        // replaces the listener on the same view.
        if (getRefreshId() > 0) {
            initRefresh();
        }
    }

    /**
     * SwipeRefresh初始化
     */
    private void initRefresh() {
        // The id must resolve to a SwipeRefreshLayout.
        refreshLayout = findView(getRefreshId());
        refreshLayout.setColorSchemeResources(R.color.common_text_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off as soon as onRefreshData returns; work that finishes
                // later can call closeRefresh instead.
                refreshLayout.setRefreshing(true);
                onRefreshData();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void onRefreshData() {
        // Subclasses may override either this or onRefresh.
        onRefresh();
    }

    public void onRefresh() {
    }

    /**
     * 关闭下拉刷新
     */
    public void closeRefresh() {
        // Does nothing until initRefresh has set the layout; the post runs the change on the
        // view's UI thread.
        if (refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 设置View的值
     *
     * @param value
     */
    public ZBActivity setViewValue(int resId, CharSequence value) {
        // A null value is ignored. Any TextView, including its subclasses EditText and Button,
        // takes the text, and other view types or a missing view are left unchanged.
        if (value != null) {
            View v = findViewById(resId);
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
            } else if (v instanceof EditText) {
                ((EditText) v).setText(value);
            } else if (v instanceof Button) {
                ((Button) v).setText(value);
            }
        }
        return this;
    }

    public ZBActivity setViewValue(int resId, int value) {
        // value is a string resource id; setText(int) resolves the same resource.
        if (getString(value) != null) {
            View v = findViewById(resId);
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
            } else if (v instanceof EditText) {
                ((EditText) v).setText(value);
            } else if (v instanceof Button) {
                ((Button) v).setText(value);
            }
        }
        return this;
    }

    /**
     * 设置View的值
     *
     * @param v
     * @param value
     */
    public ZBActivity setViewValue(View v, CharSequence value) {
        if (value != null) {
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
            } else if (v instanceof EditText) {
                ((EditText) v).setText(value);
            } else if (v instanceof Button) {
                ((Button) v).setText(value);
            }
        }
        return this;
    }

    /**
     * 设置布局是否可见
     */
    public ZBActivity setVisibility(int resId, boolean isVisibility) {
        // GONE rather than INVISIBLE, so the hidden view takes no space; the view must exist.
        findViewById(resId).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 加载网络图片
     *
     * @param resId
     * @param imgUrl
     * @return
     */
    public ZBActivity loadImageView(int resId, String imgUrl) {
        // A null or empty URL skips the load and keeps the current image; this path uses
        // ImageManager rather than the cache-less Glide calls in loadImg.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageManager.load(this, imgUrl).into((ImageView) findView(resId));
        }
        return this;
    }

    /**
     * Title bar colour a screen declares (a colour value, not a resource id). The base does not
     * read it.
     */
    public int getTitleBarColor() {
        return 0;
    }

    /*
     * The helpers below are the names other screens use for the members above.
     */

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void openActivity(Class<? extends Activity> clazz, boolean closePreviouslyActivity) {
        startActivity(clazz, closePreviouslyActivity);
    }

    public void showLoading() {
        showWaiting();
    }

    public void showLoading(@StringRes int resId) {
        showProgress(resId);
    }

    public void hideLoading() {
        // hideLoading and dismissLoading both call the base dismiss, which showExpire also uses.
        dismiss();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void setTitleText(String title) {
        // Like setPageTitle, this goes through setTitle(String), so the back arrow is enabled.
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void initTitleBar(String title, boolean enableBack) {
        setTitle(title, enableBack);
    }

    public void initTitleBar(String title, int backId) {
        setTitle(title, backId);
    }

    public TextView getTitleRightView() {
        return getRightToolbar();
    }

    public void setupRefreshLayout(SwipeRefreshLayout layout) {
        setRefresh(layout);
    }

    public String getViewText(int id) {
        return getInput(id);
    }

    public String getInputText(int id) {
        return getInput(id);
    }

    public void setViewText(int id, String text) {
        setText(id, text);
    }

    public void setViewVisibility(int id, int visibility) {
        // The int overload goes to the base setVisibility(int, int), while setViewVisible uses
        // this class's boolean version, which maps false to GONE.
        setVisibility(id, visibility);
    }

    public void setViewVisible(int id, boolean visible) {
        setVisibility(id, visible);
    }

    public void loadImage(String url, int resId) {
        // loadImage and loadImageById both use the cache-less Glide path.
        loadImg(url, resId);
    }

    public void loadImage(String url, ImageView imageView) {
        loadImg(url, imageView);
    }

    public void loadImageById(String url, int resId) {
        loadImg(url, resId);
    }

    public RxPermissions getRxPermissions() {
        // Returns the same lazily created instance as getPermission.
        return getPermission();
    }

    public Context getActivityContext() {
        return getContext();
    }

    public void handleVersionResult(VersionResult versionResult) {
        updateApp(versionResult);
    }

    /**
     * Returns true when the screen cannot be used yet (no store) and the prompt was shown.
     */
    public boolean checkLogin() {
        return showCreateStorePopup();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showErrorTip(String msg) {
        showToast(msg);
    }

    public void showConfirmDialog(String msg, CommonDialog.OnConfirmListener listener) {
        showConfirmation(msg, listener);
    }

    public void showConfirmDialog(String title, String msg, CommonDialog.OnConfirmListener listener) {
        showConfirmation(title, msg, listener);
    }

    public void showConfirmDialog(String msg, CommonDialog.OnConfirmListener listener, String confirmName, String cancelName) {
        showConfirmation(msg, listener, confirmName, cancelName);
    }

    public void showMessageDialog(String msg, CommonDialog.OnOKListener listener) {
        showInfo(msg, listener);
    }

    public void showMessageDialog(String title, String msg, CommonDialog.OnOKListener listener) {
        showInfo(title, msg, listener);
    }

    public void showTipDialog(String title, String msg, CommonDialog.OnOKListener listener) {
        showInfo(title, msg, listener);
    }

    public void showTipDialog(@StringRes int msg, CommonDialog.OnOKListener listener) {
        showInfo(msg, listener);
    }

    public void showAlertDialog(String title, String msg, CommonDialog.OnOKListener listener) {
        showInfo(title, msg, listener);
    }

    public void showDialog(Dialog dialog) {
        dialog.show();
    }
}
