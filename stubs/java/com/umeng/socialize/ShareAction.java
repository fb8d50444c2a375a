/* A small stand-in for the Umeng share/sign-in library, written for this app: no platform is contacted. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * One share from an activity. The content goes nowhere; share() and open() answer as the platform
 * does when the user completes the share: the callback gets onStart, then onResult, posted on the
 * main thread.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withFile(File file) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        complete(platform);
    }

    /** Opens the platform panel; the user picks the first platform of the display list. */
    public void open() {
        complete(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    private void complete(final SHARE_MEDIA media) {
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(media);
                l.onResult(media);
            }
        });
    }
}
