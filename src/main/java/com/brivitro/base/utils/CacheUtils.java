package com.brivitro.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * <b>功能描述：</b> 缓存清理. Runs on a background thread: Glide's disk cache may only be cleared
 * there.
 */
public class CacheUtils {

    /**
     * 清除图片磁盘缓存和应用缓存目录中的文件
     */
    public static void clearCache(Context context) {
        Glide.get(context).clearDiskCache();
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtil.delete(file);
            }
        }
    }
}
