/*
 * Configures Glide at startup with a 100 MB disk cache in a "best" folder under the app's external
 * cache directory, and asks it to prefer 32-bit ARGB_8888 decoding.
 */
package com.brivitro.base.manager.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Description : 自定义图片缓存大小.
 *
 */
public class BestGlideModule implements GlideModule {


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 100 = 104,857,600 bytes.
        int cacheSize100MegaBytes = 1024 * 1024 * 100;
        String downloadDirectoryPath = "best";
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, downloadDirectoryPath, cacheSize100MegaBytes));

        // Prefer ARGB_8888 for better image quality.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Leaves Glide's default components unchanged.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }


}
