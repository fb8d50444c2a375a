/*
 * Hosts a single ZBWebViewFragment in R.id.holder under a toolbar. It takes the URL and an
 * optional load callback from subclass hooks, and sends the back key to the page history of the
 * fragment's WebView before falling back to normal handling.
 */
package com.alberel.seller.framework;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alberel.seller.R;

public abstract class ZBWebViewActivity extends ZBActivity {
    ZBWebViewFragment fragment;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolBar(toolbar, R.color.colorWhite, "", R.color.titleTextColor, false);
        // getWebViewUrl falls through getStartUrl to getUrl, which returns null by default, so a
        // subclass must override one of the three or startup throws here.
        if (TextUtils.isEmpty(getWebViewUrl())) {
            throw new IllegalArgumentException("url不能为空");
        }
        fragment = ZBWebViewFragment.newInstance(getWebViewUrl());
        // The callback is set before the transaction, so it is already present when the fragment's
        // initView hands it the WebView.
        fragment.setLoadCallBack(createLoadCallBack());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.holder, fragment);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }


    protected String getWebViewUrl() {
        return getStartUrl();
    }

    /**
     * Subclasses give the URL under one of these names.
     */
    protected String getStartUrl() {
        return getUrl();
    }

    protected String getUrl() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled;
        if (fragment.getWebView() == null) {
            isHandled = super.onKeyDown(keyCode, event);
        } else {
            // Example: after following two links, back steps to the previous page; once canGoBack
            // is false, the key reaches the activity's normal handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment.getWebView().canGoBack()) {
                fragment.getWebView().goBack(); // goBack()表示返回WebView的上一页面
                isHandled = true;
            } else {
                isHandled = super.onKeyDown(keyCode, event);
            }
        }
        return isHandled;
    }

    protected LoadCallBack createLoadCallBack() {
        return createWebClient();
    }

    protected WebViewCallback createWebClient() {
        return null;
    }

}
