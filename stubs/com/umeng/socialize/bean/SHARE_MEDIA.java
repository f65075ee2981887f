// Stand-in for the Umeng share SDK (not served here; no network): the share platforms, each with the package of its
// app.
package com.umeng.socialize.bean;

/**
 * The SDK lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq"), SINA("com.sina.weibo");

    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
