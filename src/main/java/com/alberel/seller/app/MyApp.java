package com.alberel.seller.app;

import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.util.AppInitializer;
import com.brivitro.base.BaseApp;

/**
 * Description :卖家端Application.
 */
public class MyApp extends BaseApp {

    public static MyApp getInstance() {
        return (MyApp) BaseApp.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this, this);
    }

    /**
     * 退出登录: ends the session, so the next start opens the login screen, then shows it as the
     * only screen.
     */
    @Override
    public void logout(Class<?> loginActivityClass) {
        UserManager.getInstance().logout();
        super.logout(loginActivityClass);
    }

    /**
     * 退出账号并打开指定界面
     */
    public void exitTo(Class<?> activityClass) {
        logout(activityClass);
    }
}
