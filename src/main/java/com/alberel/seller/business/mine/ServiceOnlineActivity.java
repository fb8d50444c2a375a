/*
 * Hosts an online customer-service chat page in a WebView with JavaScript enabled. When the page
 * asks for a file, the WebChromeClient stores the WebView's callback in one of two fields and
 * launches a system image picker. The picker's result comes back in onActivityResult. There it is
 * passed to the stored callback, and the callback is cleared. The array-based callback is handled
 * by handleFileChooserResult, and the single-Uri callback is answered directly.
 */
package com.alberel.seller.business.mine;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;

public class ServiceOnlineActivity extends ZBActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Identifies the picker's result in onActivityResult.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 10000;

    /**
     * Callback from the openFileChooser overloads, which answer with a single Uri.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Callback from onShowFileChooser, which answers with an array of Uris.
     */
    private ValueCallback<Uri[]> filePathCallbacks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_serviceonline;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initTitleBar("在线客服",true);
        loadChatPage();
    }

    private void loadChatPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://kefu.example/webim/im.html?configId=YOUR_CONFIG_ID");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
                Log.i("aaaa", "onShowFileChooser");
                ServiceOnlineActivity.this.filePathCallbacks = filePathCallbacks;
                openImageChooser();
                return true;
            }

            // Legacy single-file chooser callbacks
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // This overload only logs. It stores no callback and opens no picker.
                Log.i("aaaa", "openFileChooser");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                filePathCallback = uploadMsg;
                openImageChooser();
            }

            // Takes a raw ValueCallback and stores it in the single-Uri field.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                ServiceOnlineActivity.this.filePathCallback = uploadMsg;
                openImageChooser();
            }
        });
    }

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"),
                FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive while no callback is pending are ignored.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && (this.filePathCallback != null || this.filePathCallbacks != null)) {
            Uri result = null;

            // A cancelled pick or a missing intent leaves result null, which is passed on as a
            // cancel.
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }

            // The array callback takes priority when both are set. The single callback is used
            // only if no array callback is pending.
            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode,resultCode, data);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);

                // The callback is cleared so that a later picker result cannot be delivered to it
                // twice.
                filePathCallback = null;
            }
        }
    }

    /**
     * Builds the Uri array for onShowFileChooser's callback. On a cancel or missing data it passes
     * null, which the WebView takes as a cancelled pick.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && this.filePathCallbacks != null) {
            Uri[] result = null;

            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // ClipData lists each picked item, one Uri per item.
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];

                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        result[i] = item.getUri();
                    }
                }

                // When the intent also carries a data string, it replaces the ClipData array with
                // a single Uri. For example, a pick with data string d and two clip items ends up
                // as [d].
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }

            filePathCallbacks.onReceiveValue(result);

            filePathCallbacks = null;
        }
    }
}
