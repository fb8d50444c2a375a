/* A small stand-in for the Umeng share/sign-in library, written for this app: no platform is contacted. */
package com.umeng.socialize.bean;

/** The platforms a share or a sign-in can go to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
