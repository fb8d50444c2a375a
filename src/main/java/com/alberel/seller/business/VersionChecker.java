/*
 * Asks the server for this app's version record under a fixed app code and passes the parsed
 * result to the screen's callback, whose NetHandler also carries failures to that screen.
 */
package com.alberel.seller.business;

import android.util.Log;

import com.alberel.seller.data.net.result.VersionResult;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

/**
 * 检查更新：取服务器上本应用的版本信息，交给页面处理。
 */
public class VersionChecker {

    /**
     * 本应用的编号（ServerUrl.VERSION_METHOD）
     */
    private static final int APP_CODE = 10001;

    /**
     * 版本信息回调。页面实现其中一个名称即可，另一个交给它。
     */
    public interface VersionCallback extends IBaseView {
        /**
         * A screen must override at least one of these two methods, since each default hands on to
         * the other and neither ends the call by itself.
         */
        default void onVersionLoaded(VersionResult result) {
            onVersionResult(result);
        }

        default void onVersionResult(VersionResult result) {
            onVersionLoaded(result);
        }
    }

    public static void check(final VersionCallback callback, String version) {
        // The version argument is only logged; the request carries APP_CODE alone.
        Log.i("VersionChecker", "version:" + version);
        NetClient.getInstance().versionUpDate(new NetHandler<VersionResult>(callback) {
            @Override
            public void onSuccessed(VersionResult result) {
                callback.onVersionLoaded(result);
            }
        }, APP_CODE);
    }
}
