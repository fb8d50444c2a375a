/* A small stand-in for the Umeng share/sign-in library, written for this app: no platform is contacted. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share, from a url, a bitmap, a drawable resource or a file. */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, File file) {
    }
}
