package com.alberel.seller.business.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBWebViewActivity;
import com.alberel.seller.framework.WebViewCallback;
import com.alberel.seller.manager.user.UserManager;

public class StoreBrowserActivity extends ZBWebViewActivity {
    @Override
    protected WebViewCallback createWebClient() {
        return new WebViewCallback() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                StoreBrowserActivity.this.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                StoreBrowserActivity.this.hideLoading();
            }

            @Override
            public void onReady(WebView webView) {

            }
        };
    }

    @Override
    protected String getStartUrl() {
        return UserManager.getInstance().getStore().getUrl();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setTitle(R.string.store_browser);
    }
}
