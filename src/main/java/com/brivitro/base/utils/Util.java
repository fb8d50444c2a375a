/*
 * Static helpers for the keyboard, resources, image decoding and JPEG encoding, screen metrics,
 * dialing and text. Methods without a Context reach resources and startActivity through
 * BaseApp.getInstance(). Keyboard hiding and screen width are handed to KeyBoardUtils and
 * ScreenUtils.
 */
package com.brivitro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.brivitro.base.BaseApp;

import java.io.ByteArrayOutputStream;

/**
 * <b>功能描述：</b> 通用工具类. Methods without a Context argument use the running application.
 */
public class Util {

    /**
     * 隐藏软键盘
     */
    public static void hideKeySoftInput(Activity activity) {
        // The decor view supplies the window token that hideKeyboard needs.
        KeyBoardUtils.hideKeyboard(activity.getWindow().getDecorView());
    }

    /**
     * 根据颜色资源id获取颜色值
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApp.getInstance(), colorRes);
    }

    public static String getString(int stringRes) {
        return BaseApp.getInstance().getString(stringRes);
    }

    /**
     * Decodes the file, halving the sample size until the image fits maxWidth x maxHeight.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeImageFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 image with a 1080x1920 limit goes to 2 (2000 wide), then to 4
        // (1000x750, which fits), so the sample size is 4.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        // With bounds-only turned off, the second call returns the scaled bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * bitmap转为JPEG字节数组
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, and JPEG drops any alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return ScreenUtils.getWidthInPx(BaseApp.getInstance());
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 打开拨号界面, the number filled in.
     */
    public static void makePhoneCall(String phone) {
        // ACTION_DIAL only fills in the number, and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The application context is not an Activity, so the new-task flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }

    /**
     * Lower-cases only the first character: "GetCategoryListRequest" gives
     * "getCategoryListRequest".
     */
    public static String uncapitalize(String str) {
        // Null and empty text come back unchanged.
        if (str == null || str.length() == 0) {
            return str;
        }
        return Character.toLowerCase(str.charAt(0)) + str.substring(1);
    }
}
