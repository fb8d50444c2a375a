/*
 * Callback a WebView host implements to hear of creation, page start and finish, and to decide
 * whether a URL load is overridden.
 */
package com.alberel.seller.framework;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface LoadCallBack {
	void onWebViewFinished(WebView webView, String url);

	void onWebViewStarted(WebView webView, String url, Bitmap favicon);

	boolean shouldOverrideUrl(WebView webView, String url);

	void onWebViewCreated(WebView webView);
}
