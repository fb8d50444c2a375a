/*
 * Shows one web page from the URL in its arguments, and swaps in a failure layout with a reload
 * button when the main document fails to load. newInstance stores the URL, and initView loads it,
 * configures the WebView and installs BaseWebViewClient. The client's callbacks track the current
 * URL, toggle the failure layout, and forward start, finish and navigation decisions to an
 * optional LoadCallBack. The callback must be set before initView runs if it is to receive
 * onWebViewCreated.
 */
package com.alberel.seller.framework;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alberel.seller.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ZBWebViewFragment extends ZBFragment {


    private static final String INTENT_KEY_URL = "url";
    private LoadCallBack loadCallBack;
    /**
     * Updated on every page start so the error handlers can tell a failure of the main page from a
     * failing sub-resource.
     */
    private String currentUrl;

    @BindView(R.id.imageView_fail_ico)
    ImageView imageViewFailIco;
    @BindView(R.id.textView_load_fail_tip)
    TextView textViewLoadFailTip;
    @BindView(R.id.button_reload)
    Button buttonReload;
    @BindView(R.id.rl_webview_load_fail)
    RelativeLayout rlWebviewLoadFail;
    @BindView(R.id.webView)
    WebView webView;

    public void setLoadCallBack(LoadCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
    }

    public static ZBWebViewFragment newInstance(String url) {
        ZBWebViewFragment fragment = new ZBWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_common_webview;
    }

    @Override
    protected void initView() {
        // The arguments come from newInstance; a fragment built any other way has no arguments
        // Bundle, and getArguments returns null.
        currentUrl = getArguments().getString(INTENT_KEY_URL);
        if (TextUtils.isEmpty(currentUrl)) {
            throw new IllegalArgumentException("url不能为空");
        }
        webView.loadUrl(currentUrl);
        webView.clearHistory();//清除当前webview访问的历史记录
        webView.clearCache(true);//清除网页访问留下的缓存
        // 移除系统注入的JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSetting = webView.getSettings();
        webSetting.setSavePassword(false);//是否记住密码
        webSetting.setLoadWithOverviewMode(true);//设置 WebView 是否使用预览模式加载界面
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(true);//是否支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);//设置 WebView 是否运行执行 JS 脚本;
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Both the HTTP cache and the app cache are off, alongside the clearCache call above, so
        // each load fetches fresh content.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDefaultFontSize(18);
        // File access is switched off, and on API 16 and up, file URLs may not reach other files
        // or other origins.
        webSetting.setAllowFileAccess(false); //禁止访问文件
        webSetting.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        BaseWebViewClient webViewClient=new BaseWebViewClient();
        webView.setWebViewClient(webViewClient);

        buttonReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading triggers onPageStarted, which hides the failure layout again.
                webView.reload();
            }
        });
        if (loadCallBack != null) {
            loadCallBack.onWebViewCreated(webView);
        }
    }

    public class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // true is returned in every case, so the WebView never follows a link by itself. The
            // URL is loaded only when a callback exists and its shouldOverrideUrl returns true;
            // otherwise the navigation is dropped.
            if (loadCallBack!=null&&loadCallBack.shouldOverrideUrl(webView,url)){
                Log.d("WebViewLog","shouldOverrideUrlLoading url"+url);
                try {
                    URLDecoder.decode(url, "UTF-8");
                    view.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadCallBack != null) {
                loadCallBack.onWebViewFinished(webView, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentUrl = url;
            super.onPageStarted(view, url, favicon);
            if (view != null) {
                // Each new page start clears any previous failure view and brings back a WebView
                // that showErrorView had hidden.
                rlWebviewLoadFail.setVisibility(View.GONE);
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                if (loadCallBack != null) {
                    loadCallBack.onWebViewStarted(webView, url, favicon);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //api21以下处理onReceivedError进行界面显示
            if (Build.VERSION.SDK_INT < 21 && failingUrl.equals(currentUrl)) {
                showErrorView(view);
            }
        }

        private void showErrorView(WebView webView) {
            // This field is null after unbind, so errors that arrive late do nothing.
            if (rlWebviewLoadFail != null) {
                webView.setVisibility(View.GONE);
                rlWebviewLoadFail.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The API 21 overload also fires for sub-resources, so only a request for the current
            // page URL switches to the failure view.
            if (Build.VERSION.SDK_INT >= 21 && request.getUrl().toString().equals(currentUrl)) {
                showErrorView(view);
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }
}
