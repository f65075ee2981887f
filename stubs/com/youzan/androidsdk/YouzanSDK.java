// Stand-in for the Youzan shop SDK (not served here): the shop session. sync keeps the user's or guest's
// token for the shop pages (YouzanBrowser reads it), userLogout drops it and the web cookies.
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {
    private static String clientId;
    private static volatile YouzanToken token;

    public static void init(Context context, String clientId) {
        YouzanSDK.clientId = clientId;
    }

    public static void sync(Context context, YouzanToken token) {
        YouzanSDK.token = token;
    }

    public static void userLogout(Context context) {
        token = null;
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** The token last synced, or null. */
    public static YouzanToken getToken() {
        return token;
    }
}
