/*
 * Keeps an app-wide Application singleton, holds a reference to whichever activity callers mark as
 * top, creates the app folder at startup, and returns the user to a login screen on logout. The
 * static instance is replaced in onCreate by the object Android creates, so getInstance should be
 * used only after that point.
 */
package com.brivitro.base;

import android.app.Application;
import android.content.Intent;

import com.brivitro.base.ui.BaseActivity;
import com.brivitro.base.utils.FileUtil;

/**
 * Description :Application基类.
 *
 */

public class BaseApp extends Application {
    static BaseApp instance = new BaseApp();

    /**
     * 记录最顶层Activity
     */
    private BaseActivity topActivity;

    public BaseActivity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(BaseActivity topActivity) {
        this.topActivity = topActivity;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileUtil.createDir(FileUtil.getAppFolder());
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 退出APP.
     */
    public void logout(Class<?> loginActivityClass) {
        // NEW_TASK is needed when an activity is started from a non-activity context. CLEAR_TASK
        // together with it empties the current task, so the login screen becomes its only
        // activity.
        Intent intent = new Intent(this, loginActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
