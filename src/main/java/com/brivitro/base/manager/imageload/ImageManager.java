package com.brivitro.base.manager.imageload;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * Description : Glide图片加载.
 */
public class ImageManager {

    /**
     * Starts a Glide request for the url; the caller finishes it with into(ImageView).
     */
    public static DrawableTypeRequest<String> load(Context context, String url) {
        return Glide.with(context).load(url);
    }
}
