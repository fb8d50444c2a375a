package com.alberel.seller.config;

import com.alberel.seller.net.ServerUrl;

/**
 * The server environment as the picker sees it, kept by ServerUrl: 1 dev, 2 QA, 3 production.
 */
public class ServerConfig {
    private static ServerConfig instance = new ServerConfig();

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return instance;
    }

    public int getEnv() {
        return ServerUrl.getProvider().getType();
    }

    /**
     * Rebuilds the endpoints of the chosen environment from ServerUrl's constants.
     */
    public static void setEnv(int env) {
        ServerUrl.update(env);
    }

    public String getBaseUrl() {
        return ServerUrl.getProvider().getBiz();
    }
}
