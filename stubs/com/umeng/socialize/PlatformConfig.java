// Stand-in for the Umeng share SDK (not served here; no network): the app id of each platform; sharing to a
// platform without one reports an error.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);
    static final Map<SHARE_MEDIA, String> fileProviders = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * The secret is dropped here, as are setQQZone's appKey and setSinaWeibo's appSecret and
     * redirectUrl; the SDK stores them too.
     */
    public static void setWeixin(String appId, String appSecret) {
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
        appIds.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setWXFileProvider(String authority) {
        fileProviders.put(SHARE_MEDIA.WEIXIN, authority);
        fileProviders.put(SHARE_MEDIA.WEIXIN_CIRCLE, authority);
    }

    public static void setQQZone(String appId, String appKey) {
        appIds.put(SHARE_MEDIA.QQ, appId);
    }

    public static void setQQFileProvider(String authority) {
        fileProviders.put(SHARE_MEDIA.QQ, authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        appIds.put(SHARE_MEDIA.SINA, appKey);
    }

    public static void setSinaFileProvider(String authority) {
        fileProviders.put(SHARE_MEDIA.SINA, authority);
    }
}
