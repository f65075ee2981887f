/*
 * Holds one shared instance that, in init, builds the four API implementations on top of
 * BaseNetwork's retrofit, builder and clientBuilder, and keeps a session cookie from login replies
 * in App. The getters return whatever init stored.
 */
package com.telnovel.ycme.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.network.BaseNetwork;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Network extends BaseNetwork {

    private static Network instance;
    private AppApi appApi;
    private CommonApi commonApi;
    private LoginApi loginApi;
    private UploadApi uploadApi;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    @Override
    protected void init() {
        super.init();
        appApi = retrofit.create(AppApi.class);
        commonApi = builder.client(clientBuilder.build()).build().create(CommonApi.class);
        // addInterceptor changes clientBuilder itself, so commonApi, built on the line before, has
        // no cookie interceptor while loginApi has it; swapping these two lines would change that.
        loginApi = builder.client(clientBuilder.addInterceptor(getCookieInterceptor()).build()).build().create(LoginApi.class);
        uploadApi = builder.client(new OkHttpClient.Builder().addInterceptor(new UploadInterceptor()).build()).build().create(UploadApi.class);

    }

    private Interceptor getCookieInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request()
                    .newBuilder()
                    .build());
            parseCookie(response.headers());
            return response;
        };
    }

    private void parseCookie(Headers headers) {
        String cookie = headers.get("Set-Cookie");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // 只保留 name=value 部分
        String[] s = cookie.split(";");
        // Keeps only the part before the first semicolon, so "SID=abc; Path=/" is stored as
        // "SID=abc" and the stored cookie carries no attributes.
        cookie = s[0];
        if (!StringUtils.isEmpty(cookie)) {
            App.getInstance()
                    .setCookie(cookie);
        }
    }

    public AppApi getAppApi() {
        return appApi;
    }

    public CommonApi getCommonApi() {
        return commonApi;
    }

    public LoginApi getLoginApi() {
        return loginApi;
    }

    public UploadApi getUploadApi() {
        return uploadApi;
    }
}
