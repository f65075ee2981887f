/*
 * Adds the cookie held by App to each request that passes through this OkHttp interceptor, and
 * leaves the rest of the request unchanged.
 */
package com.telnovel.ycme.network;

import android.text.TextUtils;

import com.quavonex.common.app.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传请求带上登录 Cookie（上传用的 OkHttpClient 不经过 BaseNetwork 的拦截器）
 */
public class UploadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = App.getInstance().getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            // addHeader appends, so a Cookie header already on the request stays beside the added
            // one.
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
