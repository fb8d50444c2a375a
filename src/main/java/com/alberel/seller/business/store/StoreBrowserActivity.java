/*
 * Shows the current user's store page in a web view, starting at the store URL held by
 * UserManager. The loading indicator is shown while each page loads and hidden when it finishes.
 * The file also holds StorePresenter, a static helper that requests the store summary through
 * NetClient and passes a successful result to the given view.
 */
package com.alberel.seller.business.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.alberel.seller.R;
import com.alberel.seller.data.common.StoreSummary;
import com.alberel.seller.data.net.request.store.GetStoreSummaryRequest;
import com.alberel.seller.framework.ZBWebViewActivity;
import com.alberel.seller.framework.WebViewCallback;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

public class StoreBrowserActivity extends ZBWebViewActivity {
    @Override
    protected WebViewCallback createWebClient() {
        return new WebViewCallback() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this screen.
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
        // The store is dereferenced with no null check, so a store must be set on UserManager
        // before this screen opens.
        return UserManager.getInstance().getStore().getUrl();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The base class's page setup runs first, then the title is set.
        super.initPage(savedInstanceState);
        setTitle(R.string.store_browser);
    }

    /**
     * 店铺概况请求
     */
    public static class StorePresenter {

        public interface IGetStoreSummary extends IBaseView {
            void onGetStoreSummary(StoreSummary storeSummary);
        }

        public static void getStoreSummary(final IGetStoreSummary view) {
            // The view is passed to NetHandler. Only success is handled here, and any other
            // outcome is left to NetHandler.
            NetClient.getInstance().request(new GetStoreSummaryRequest(), new NetHandler<StoreSummary>(view) {
                @Override
                public void onSuccessed(StoreSummary result) {
                    view.onGetStoreSummary(result);
                }
            });
        }
    }
}
