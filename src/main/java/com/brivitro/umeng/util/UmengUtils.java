package com.brivitro.umeng.util;

import android.app.Activity;

import com.brivitro.umeng.thirdlogin.UmengLogin;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party login of UmengLogin under another name; onActivityResult comes from UmengLogin.
 */
public class UmengUtils extends UmengLogin {

    /**
     * 第三方授权并获取平台用户信息
     */
    public static void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        getLoginInfo(activity, platform, listener);
    }
}
