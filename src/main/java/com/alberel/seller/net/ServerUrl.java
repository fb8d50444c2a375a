/*
 * Holds the base URLs (SSO, business, image and version check) for one of three environments, and
 * caches one instance as the process-wide provider. getProvider chooses the environment from the
 * build type on first use, and update replaces the cached provider. The environment type is a
 * static field written by setType, so getType and getEnv report whichever ServerUrl was built
 * last, not the object they are called on.
 */
package com.alberel.seller.net;

import com.alberel.seller.util.BuildTypeUtils;

public class ServerUrl
{

    public static final int TYPE_DEV = 1;
    public static final int TYPE_QA = 2;
    public static final int TYPE_PRO = 3;
    /**
     * Static, so it is shared by all instances and overwritten by each getProvider(int) call
     * through setType.
     */
    private static int type = TYPE_PRO;
    private static ServerUrl provider;
    private String img; // 图片
    private String sso; // 登录
    private String biz; // 业务
    private String version;// 版本更新
    public static final String VERSION_METHOD = "appCode=10001";

    public static final String DEV_SSO = "http://10.9.20.150:8081/gateway";
    public static final String DEV_BIZ = "http://10.9.20.116:8086/";
    public static final String DEV_IMG = "http://10.9.20.116:8081/gateway";
    /**
     * Version URLs end with "appCode=", and NetClient appends the numeric code.
     */
    public static final String DEV_VERSION = DEV_BIZ + "getAppVersion?appCode=";


    public static final String QA_SSO = "http://10.9.35.152:8081/gateway";
    public static final String QA_BIZ = "http://10.9.35.45:8086/";
    public static final String QA_IMG = "http://10.9.35.45:8081/gateway";
    public static final String QA_VERSION = QA_BIZ + "getAppVersion?appCode=";


    public static final String PRO_SSO = "https://passport.seller.example/gateway";
    public static final String PRO_BIZ = "https://openapi.seller.example/";
    public static final String PRO_IMG = "https://image.seller.example/gateway";
    public static final String PRO_VERSION = PRO_BIZ + "getAppVersion?appCode=";


    public static ServerUrl getProvider()
    {
        if (provider == null)
        {
            // Debug and QA builds both select QA, so the DEV set is reached only through
            // update(TYPE_DEV).
            if (BuildTypeUtils.isDebug())
            {
                type = TYPE_QA;
            } else if (BuildTypeUtils.isQa())
            {
                type = TYPE_QA;
            } else
            {
                type = TYPE_PRO;
            }
            provider = getProvider(type);
        }
        return provider;
    }

    public static void update(int type)
    {
        // NetClient asks getProvider on every request, so requests after this go to the new hosts.
        // The call also rewrites the static type.
        provider = getProvider(type);
    }

    public static ServerUrl getProvider(int type)
    {
        ServerUrl url = new ServerUrl();
        switch (type)
        {
            case TYPE_DEV:
                url.setSso(DEV_SSO);
                url.setBiz(DEV_BIZ);
                url.setImg(DEV_IMG);
                url.setVersion(DEV_VERSION);

                break;
            case TYPE_QA:
                url.setSso(QA_SSO);
                url.setBiz(QA_BIZ);
                url.setImg(QA_IMG);
                url.setVersion(QA_VERSION);

                break;
            case TYPE_PRO:
            // An unknown type gets the production URLs, but setType still stores that unknown
            // value, which getEnv then reports as production through its own default.
            default:
                url.setSso(PRO_SSO);
                url.setBiz(PRO_BIZ);
                url.setImg(PRO_IMG);
                url.setVersion(PRO_VERSION);

                break;
        }
        url.setType(type);

        return url;
    }

    public String getEnv()
    {
        String env;
        switch (type)
        {
            case TYPE_DEV:
                env = "开发环境";
                break;
            case TYPE_QA:
                env = "测试环境";
                break;
            case TYPE_PRO:
            default:
                env = "产品环境";
                break;
        }
        return env;
    }

    public int getType()
    {
        return type;
    }

    public ServerUrl setType(int type)
    {
        // Writes the shared static field rather than per-object state, and returns this for
        // chaining.
        ServerUrl.type = type;
        return this;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public String getSso()
    {
        return sso;
    }

    public void setSso(String sso)
    {
        this.sso = sso;
    }

    public String getBiz()
    {
        return biz;
    }

    public void setBiz(String biz)
    {
        this.biz = biz;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
