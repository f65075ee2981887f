/*
 * Runs WeChat sign-in in two steps. getPlatformInfo registers the app with the WeChat SDK and
 * sends an auth request. The code that reaches the WXEntryActivity is what requestUnionId takes:
 * it calls the token endpoint on an io thread, reads unionid from the JSON reply and posts it on
 * the main thread. Any failure along the way shows a short toast instead. Every IWXAPI comes from
 * createApi, so all calls use the same APP_ID.
 */
package com.quavonex.common.share;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavonex.common.app.App;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat sign-in: asks WeChat for an auth code, then trades the code that the WXEntryActivity
 * receives for the user's unionid, which is posted as the event "weixin_union_id".
 */
public class WechatLogin {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    public static boolean checkInstall() {
        return createApi(App.getInstance()).isWXAppInstalled();
    }

    public static IWXAPI createApi(Context context) {
        // The true argument turns on the SDK's app signature check.
        return WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    /**
     * Opens WeChat's authorisation page; the answer comes back to the WXEntryActivity.
     */
    public static void getPlatformInfo(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the token read the user's profile. WeChat returns state
        // unchanged with its answer.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        IWXAPI api = createApi(context);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }

    /**
     * Trades an auth code for the unionid and posts it as "weixin_union_id" on the main thread.
     */
    public static void requestUnionId(String code) {
        // An auth code works only once, so each sign-in needs a fresh code from getPlatformInfo.
        String url = TOKEN_URL + "?appid=" + APP_ID + "&secret=" + APP_SECRET + "&code=" + code
                + "&grant_type=authorization_code";
        Observable.fromCallable(() -> {
                    // try-with-resources closes the response even when parsing throws. A new
                    // OkHttpClient is built for each call.
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                        // A body that is not a JSON object throws here and ends in the failure
                        // toast.
                        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        // A reply without unionid is an error reply. Its errmsg, or a fixed text
                        // when that is missing, becomes the exception; the error handler shows the
                        // failure toast.
                        if (!json.has("unionid")) {
                            throw new IllegalStateException(json.has("errmsg") ? json.get("errmsg").getAsString() : "微信授权失败");
                        }
                        return json.get("unionid").getAsString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unionId -> EventUtils.postEvent(unionId, "weixin_union_id"),
                        e -> ToastUtil.showShort("微信登录失败"));
    }
}
