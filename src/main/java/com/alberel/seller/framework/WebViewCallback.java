/*
 * Adapts LoadCallBack to four abstract methods that subclasses implement. Each LoadCallBack method
 * forwards its arguments, unchanged, to its match: shouldOverrideUrl to shouldOverrideUrlLoading,
 * onWebViewStarted to onPageStarted, onWebViewFinished to onPageFinished and onWebViewCreated to
 * onReady.
 */
package com.alberel.seller.framework;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * LoadCallBack with WebViewClient-style method names.
 */
public abstract class WebViewCallback implements LoadCallBack {

    public abstract boolean shouldOverrideUrlLoading(WebView view, String url);

    public abstract void onPageStarted(WebView view, String url, Bitmap favicon);

    public abstract void onPageFinished(WebView view, String url);

    public abstract void onReady(WebView webView);

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        // The return value decides whether the URL load is overridden, exactly as
        // shouldOverrideUrlLoading returns it.
        return shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onWebViewStarted(WebView webView, String url, Bitmap favicon) {
        onPageStarted(webView, url, favicon);
    }

    @Override
    public void onWebViewFinished(WebView webView, String url) {
        onPageFinished(webView, url);
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        onReady(webView);
    }
}
