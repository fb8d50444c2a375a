package com.brivitro.umeng.thirdlogin;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Static helpers for reading a user's profile from a third-party platform. The KEY_ constants name
 * entries in the data map delivered to the UMAuthListener.
 */
public class UmengLogin {

    /**
     * 平台信息
     */
    // 唯一标识
    public static final String KEY_UID = "uid";
    // 第三方平台上的用户名
    public static final String KEY_NAME = "name";
    // 图标
    public static final String KEY_ICON_URL = "iconurl";
    // 访问令牌，访问更多数据
    public static final String KEY_ACCESS_TOKEN = "accessToken";

    /**
     * 获取第三方平台的信息
     * @param activity
     * @param platform
     * @param listener
     */
    public static void getLoginInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener){
        // The application context goes to get(), while the activity itself goes to getPlatformInfo
        // to start authorization.
        UMShareAPI.get(activity.getApplicationContext()).getPlatformInfo(activity,platform, listener);
    }

    /**
     * 如果不是 Activity 的 onActivityResult，需要使用这个
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forward results here when the activity's own onActivityResult is not used. Otherwise the
        // listener may not receive the result.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
