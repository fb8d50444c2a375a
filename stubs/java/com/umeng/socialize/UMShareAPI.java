/* A small stand-in for the Umeng share/sign-in library, written for this app: no platform is contacted. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry to the platforms' sign-in. getPlatformInfo answers as the platform does when its user
 * approves, with user fields made by this stand-in from the platform name.
 */
public class UMShareAPI {
    /** Action code passed to the listener for a profile request. */
    private static final int ACTION_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results of the platform apps: nothing to finish here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Signs the user in with the platform: onStart, then onComplete with the user's fields. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_PROFILE, userOf(platform));
            }
        });
    }

    /** The stand-in's user of a platform; every value derives from the platform name. */
    private static Map<String, String> userOf(SHARE_MEDIA platform) {
        String p = String.valueOf(platform).toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", "stub-" + p + "-uid");
        data.put("openid", "stub-" + p + "-openid");
        data.put("unionid", "stub-" + p + "-unionid");
        data.put("name", "stub " + p + " user");
        data.put("gender", "男");
        data.put("iconurl", "http://stub.invalid/" + p + "/icon.png");
        data.put("accessToken", "stub-" + p + "-token");
        data.put("refreshToken", "stub-" + p + "-refresh");
        data.put("expiration", "7200");
        return data;
    }
}
