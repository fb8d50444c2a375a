/*
 * Fades the splash view in over one second and starts a half-second timer. When the timer ends it
 * opens the main screen if a user is logged in, or the login screen otherwise. The timer is
 * started in initView and cancelled in onDestroy, so leaving the splash early opens nothing.
 */
package com.alberel.seller.business.guide;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;

import com.alberel.seller.R;
import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.manager.user.UserManager;

/**
 * app启动界面
 */
public class SplashActivity extends ZBActivity {

    // 启动界面显示时间。
    private final int delayMillis = 500;
    /**
     * Set in initView and read in onDestroy, so initView must run before the screen is destroyed.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 启动后展示的界面
     * 如果已经登录过，跳转到主界面
     * 如果没有登录过，跳转到登录界面
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f,1.0f);
        fadeIn.setDuration(1000);
        findViewById(R.id.splash).startAnimation(fadeIn);
        timer = createTimer().start();
    }

    @Override
    protected void onDestroy() {
        // 离开启动界面时取消计时，不再打开下一个界面
        timer.cancel();
        super.onDestroy();
    }

    private CountDownTimer createTimer(){
        // The interval equals the total, so the countdown serves only to fire onFinish once, after
        // delayMillis.
        return new CountDownTimer(delayMillis, delayMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 判断是否已经登录，如果登录，进主页面。没登录，进登录页面
                boolean isLogined = UserManager.getInstance().isLogined();
                openActivity(isLogined ? MainActivity.class : LoginActivity.class, true);
            }
        };
    }
}
