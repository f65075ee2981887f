/*
 * Holds one process-wide pair of Retrofit services, Api and BaseApi, both built on the same OkHttp
 * client configuration. init runs from the constructor and sets the base URL, the RxJava2 and Gson
 * adapters, 60-second timeouts, a logging interceptor and an interceptor that attaches the app's
 * stored cookie. Callers reach the services through getInstance() followed by getApi() or
 * getBaseApi().
 */
package com.quavonex.common.network;

import com.blankj.utilcode.util.StringUtils;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quavonex.common.app.App;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetwork {
    /**
     * Created on the first getInstance() call and returned on every later one.
     */
    private static BaseNetwork instance;

    private static final String BASE_URL = "http://api.example/medicalApp/";
    protected Retrofit retrofit;

    /**
     * addInterceptor changes this builder in place, so an interceptor added here stays in every
     * client built from it afterwards.
     */
    protected OkHttpClient.Builder clientBuilder;
    protected Retrofit.Builder builder;

    private Api api;
    private BaseApi baseApi;

    public Api getApi() {
        return api;
    }

    public BaseApi getBaseApi() {
        return baseApi;
    }

    public static BaseNetwork getInstance() {
        if (instance == null) {
            instance = new BaseNetwork();
        }
        return instance;
    }

    protected BaseNetwork() {
        init();
    }

    protected void init() {
        // The JVM system property ycme.baseUrl points the app at another server (e.g. a local
        // stand-in); without it the default above is used.
        builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("ycme.baseUrl", BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory((GsonConverterFactory.create()));

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(5)
                .request("Request")
                .response("Response")
                .build();
        //设置拦截器
        clientBuilder = new OkHttpClient.Builder()
                // 设置超时时间
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).addInterceptor(loggingInterceptor);

        // Interceptors run in the order they are added, so the logger sees each request before the
        // Cookie header is attached.
        retrofit = builder.client(clientBuilder
                .addInterceptor(setCookieInterceptor())
                .build())
                .build();
        api = retrofit.create(Api.class);

        // The Retrofit builder and clientBuilder are reused as they are, and clientBuilder still
        // holds the cookie interceptor from the step above. BaseApi requests therefore carry the
        // cookie and are logged the same way as Api requests.
        baseApi = builder.client(clientBuilder
                .build())
                .build().create(BaseApi.class);
    }

    protected Interceptor setCookieInterceptor() {
        return chain -> {
            // The cookie is read on every request, so a change such as ResultObserver clearing it
            // on code 1000 applies to the next call. A null or empty cookie adds no header.
            String cookie = App.getInstance().getCookie();
            Request.Builder builder = chain.request().newBuilder();
            if (!StringUtils.isEmpty(cookie)) {
                builder.addHeader("Cookie", cookie);
            }
            return chain.proceed(builder.build());
        };
    }

}
