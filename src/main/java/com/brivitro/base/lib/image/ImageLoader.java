package com.brivitro.base.lib.image;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image loading of manager.imageload.ImageLoader under another name.
 */
public class ImageLoader extends com.brivitro.base.manager.imageload.ImageLoader {

    /**
     * 圆角图片, radius in pixels.
     */
    public static void loadRoundImage(Context context, SimpleDraweeView view, String url, float radius) {
        setImage(context, view, url, radius);
    }
}
