/*
 * Opens a web page whose address is the "url" extra of the launching intent, or null when that
 * extra is absent.
 */
package com.alberel.seller.business.home;

import com.alberel.seller.framework.ZBWebViewActivity;

/**
 * 首页楼层的 H5 页面，地址由 "url" 传入。
 */
public class WebUrlActivity extends ZBWebViewActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
