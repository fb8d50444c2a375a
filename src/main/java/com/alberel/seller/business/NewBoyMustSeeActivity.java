/*
 * Shows a bundled HTML page from the app's assets in the shared web-view screen under its own
 * title, and supplies no web callback of its own.
 */
package com.alberel.seller.business;

import android.os.Bundle;

import com.alberel.seller.framework.ZBWebViewActivity;
import com.alberel.seller.framework.WebViewCallback;

public class NewBoyMustSeeActivity extends ZBWebViewActivity {

    @Override
    protected String getUrl() {

        return "file:///android_asset/js_html_us/usRelated.html";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("新手必看");
    }

    @Override
    protected WebViewCallback createWebClient() {
        return null;
    }
}
