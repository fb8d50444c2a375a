package com.alberel.seller.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alberel.seller.manager.sharedpreferences.SPManager;
import com.alberel.seller.net.ServerUrl;
import com.brivitro.base.manager.imageload.ImageLoader;
import com.brivitro.base.manager.umeng.LogEvent;

/**
 * App-level initialisation. It runs once per application instance; later calls return at once.
 */
public class AppInitializer {

    /**
     * System property naming a server to use instead of the built-in ones, as a base URL ending
     * in "/", such as http://127.0.0.1:8086/ .
     */
    public static final String PROPERTY_SERVER = "seller.server";

    private static Application initialized;

    public static synchronized void init(Context context, Application application) {
        if (initialized == application) {
            return;
        }
        initialized = application;
        SPManager.init(application);
        ImageLoader.init(context);
        LogEvent.init(BuildTypeUtils.isDebug());
        initServer();
    }

    /**
     * Points every endpoint at the server named by the property; without it ServerUrl keeps its
     * own choice.
     */
    private static void initServer() {
        String base = System.getProperty(PROPERTY_SERVER);
        if (TextUtils.isEmpty(base)) {
            return;
        }
        ServerUrl provider = ServerUrl.getProvider();
        provider.setBiz(base);
        provider.setSso(base + "sso/gateway");
        provider.setImg(base + "img/gateway");
        provider.setVersion(base + "getAppVersion?appCode=");
    }
}
