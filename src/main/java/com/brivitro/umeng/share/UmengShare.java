/*
 * Wraps one Umeng ShareAction in a fluent builder for a single activity. The with methods attach
 * text, images, web links or a file to that shared ShareAction, and setPlatform only records the
 * target platforms. share() is called last and decides between sharing straight to one platform
 * and opening a selection panel. Results that reach another activity's onActivityResult must be
 * passed to the static onActivityResult. getInstance builds a new wrapper on every call, so each
 * chain starts from empty content.
 */
package com.brivitro.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class UmengShare {

    /**
     * Toast text that share() shows when no platform has been set.
     */
    private static final String ERROR_NO_PLATFORM = "设置分享平台啊";

    private ShareAction shareAction;
    /**
     * Stays null until setPlatform is called; share() uses its length to pick direct sharing or
     * the panel.
     */
    private SHARE_MEDIA[] platforms;
    /**
     * The same activity, stored as a Context so UMImage can be built and toasts shown.
     */
    private Context context;

    private UmengShare(Activity activity) {
        this.shareAction = new ShareAction(activity);
        this.context = activity;
    }

    /**
     * 返回分享工具
     */
    public static UmengShare getInstance(Activity activity) {
        return new UmengShare(activity);
    }

    /**
     * 如果不是 Activity 的 onActivityResult，需要使用这个
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Delegates to UMShareAPI so the SDK receives a result that arrived outside this activity
        // and can finish the share.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置第三方平台，可以设置多个
     * 设置1个：直接分享
     * 设置多个：显示平台
     *
     * @param platforms 第三方平台
     */
    public UmengShare setPlatform(SHARE_MEDIA... platforms) {
        // The varargs array is stored as given and replaced on each call. Calling setPlatform()
        // with no arguments stores an empty array, which share() treats the same as unset.
        this.platforms = platforms;

        return this;
    }

    /**
     * 添加一段文本
     *
     * @param text
     */
    public UmengShare withText(String text) {
        shareAction.withText(text);

        return this;
    }

    /**
     * 设置分享图片
     *
     * @param imageUrl 图片url
     */
    public UmengShare withImage(String imageUrl) {
        // Builds the image from a URL string and adds it as the share media.
        UMImage image = new UMImage(context, imageUrl);
        // 分享图片
        shareAction.withMedia(image);

        return this;
    }

    /**
     * 设置分享图片
     *
     * @param imageBitmap 图片bitmap
     */
    public UmengShare withImage(Bitmap imageBitmap) {
        UMImage image = new UMImage(context, imageBitmap);
        // 分享图片
        shareAction.withMedia(image);

        return this;
    }

    /**
     * 设置分享图片
     *
     * @param imageRes 本地资源文件
     */
    public UmengShare withImage(@DrawableRes int imageRes) {
        UMImage image = new UMImage(context, imageRes);
        // 分享图片
        shareAction.withMedia(image);

        return this;
    }

    /**
     * 设置分享网址，需要设置封面图
     * @param title
     * @param content
     * @param picRes
     * @param url
     */
    public UmengShare withURL(String title, String content, @DrawableRes int picRes, String url) {
        // 分享封面图
        UMImage image = new UMImage(context, picRes);
        // The cover image goes in as the web page's thumbnail rather than as separate media. The
        // same steps repeat in the other withURL overloads, with only the image source differing.
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(content);
        // 分享网页
        shareAction.withMedia(web);
        return this;
    }

    /**
     * 设置分享网址，需要设置封面图
     * @param title
     * @param content
     * @param picBitmap
     * @param url
     */
    public UmengShare withURL(String title, String content, Bitmap picBitmap, String url) {
        // 分享封面图
        UMImage image = new UMImage(context, picBitmap);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(content);
        // 分享网页
        shareAction.withMedia(web);
        return this;
    }

    /**
     * 设置分享网址，需要设置封面图
     * @param title
     * @param content
     * @param picUrl
     * @param url
     */
    public UmengShare withURL(String title, String content, String picUrl, String url) {
        // 分享封面图
        UMImage image = new UMImage(context, picUrl);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(content);
        // 分享网页
        shareAction.withMedia(web);
        return this;
    }

    /**
     * 设置分享网址，需要设置封面图
     * @param title
     * @param content
     * @param picFile
     * @param url
     */
    public UmengShare withURL(String title, String content, File picFile, String url) {
        // 分享封面图
        UMImage image = new UMImage(context, picFile);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(content);
        // 分享网页
        shareAction.withMedia(web);
        return this;
    }

    /**
     * 只能分享到微信
     *
     * @param file 自定义文件
     */
    public UmengShare withFileOnlyWechat(File file) {
        // Shows the file size in bytes before the file is attached; File.length() gives 0 when the
        // file does not exist.
        Toast.makeText(context, "length:" + file.length(), Toast.LENGTH_SHORT).show();
        shareAction.withText("").withFile(file);
        return this;
    }

    /**
     * 设置回调
     *
     * @param listener 回调
     */
    public UmengShare setCallback(UMShareListener listener) {
        // The listener sits on the same ShareAction, so it covers whichever of share() or open()
        // runs later.
        shareAction.setCallback(listener);

        return this;
    }

    /**
     * 分享：一个平台直接分享，多个平台显示平台选择面板
     */
    public void share() {
        // Covers both a missing call to setPlatform and a call with no arguments; nothing is
        // shared in either case.
        if (platforms == null || platforms.length == 0) {
            Toast.makeText(context, ERROR_NO_PLATFORM, Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, setPlatform(WEIXIN) shares directly, while setPlatform(WEIXIN, QQ) has
        // length 2 and opens a panel.
        if (platforms.length == 1) {
            shareAction.setPlatform(platforms[0]);
            shareAction.share();
        } else if (platforms.length > 1) {
            // Limits the panel to exactly the recorded platforms before opening it.
            shareAction.setDisplayList(platforms);
            shareAction.open();

        }
    }

}
