package com.brivitro.umeng.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Share helpers of UmengShare under another name.
 */
public class UmengShareHelper {

    /**
     * 如果不是 Activity 的 onActivityResult，需要使用这个
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UmengShare.onActivityResult(activity, requestCode, resultCode, data);
    }
}
