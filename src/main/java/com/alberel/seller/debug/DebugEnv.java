package com.alberel.seller.debug;

import com.alberel.seller.net.ServerUrl;

/**
 * Which server environment is in use; ServerUrl chooses it from the build type.
 */
public class DebugEnv {

    public static boolean isDevServer() {
        return ServerUrl.getProvider().getType() == ServerUrl.TYPE_DEV;
    }

    public static boolean isQaServer() {
        return ServerUrl.getProvider().getType() == ServerUrl.TYPE_QA;
    }
}
