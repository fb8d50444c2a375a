/*
 * Settings screen that shows the size of Glide's on-disk image cache, clears caches after a
 * confirmation, opens the about page and logs out. Clearing runs in ClearCacheTask. When asked, it
 * clears memory on the main thread before the task, clears disk on a background thread, then
 * resets the size label on the main thread. Logging out hands control to the app object, which
 * exits to the login screen.
 */
package com.alberel.seller.business.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alberel.seller.R;
import com.alberel.seller.app.MyApp;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.mine.AboutUsActivity;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.utils.CacheUtils;
import com.brivitro.base.ui.widget.CommonDialog;

import java.io.File;

public class SettingActivity extends ZBActivity {

    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.logout)
    TextView logout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setPageTitle("设置");
        showCacheSize();
    }

    @OnClick({R.id.about_us, R.id.setting_clear_cache, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                    openActivity(AboutUsActivity.class);
                    break;

            case R.id.setting_clear_cache:
                showConfirmDialog("您确定要清除缓存吗？", new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Only the disk clear is requested here; Glide's memory cache is left as
                        // it is.
                        new ClearCacheTask(false,true).execute();
                    }
                });

                break;

            case R.id.logout:
                showConfirmDialog("您确定要退出吗？", new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        MyApp.getInstance().exitTo(LoginActivity.class);
                    }
                });

                break;
        }
    }

    private void showCacheSize() {
        // Measures Glide's disk cache folder inside the app's cache directory.
        File file = new File(this.getCacheDir(),"image_manager_disk_cache");
        Log.e("---duang", "file: " + file.length());
        // Converts bytes to megabytes; for example, 524288 bytes gives 0.5 and 3670016 bytes gives
        // 3.5.
        float size = getFolderSize(file) * 1.0f / 1024f / 1024f;
        // A non-empty cache under 1 MB shows as "0.1M" so it does not read as empty. Otherwise the
        // value is truncated, so 3.5 shows as "3M" and an empty or missing folder shows as "0M".
        if (size < 1 && size>0) {
            cacheSize.setText( "0.1M");
        } else {
            cacheSize.setText((int)size + "M");
        }
    }

    /**
     * 目录中所有文件的大小之和
     */
    private long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing path, which ends the recursion with
        // that file's own length. A missing path has a length of 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }


    public class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        /**
         * Application context, taken from the outer activity when the task is constructed.
         */
        private final Context context = getApplicationContext();
        private final boolean clearGlide;
        private final boolean clearDisk;

        public ClearCacheTask(boolean clearGlide, boolean clearDisk) {
            this.clearGlide = clearGlide;
            this.clearDisk = clearDisk;
        }

        @Override
        protected void onPreExecute() {
            // Glide's clearMemory must run on the main thread, so it happens in onPreExecute
            // rather than in doInBackground.
            if (clearGlide) {
                Glide.get(context).clearMemory();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
           // Deleting files from disk runs off the main thread.
           clearDiskCache();
            return null;
        }

        protected void clearDiskCache(){
            CacheUtils.clearCache(getContext());
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onCacheCleared(aVoid);
        }

        protected void onCacheCleared(Void v) {
            // The label is reset to zero without measuring the folder again.
            cacheSize.setText("0.0M");
        }
    }
}
