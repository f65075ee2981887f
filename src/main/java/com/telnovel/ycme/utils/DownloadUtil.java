/*
 * Downloads a file from an absolute URL to a local path and reports only success or failure to a
 * listener on the Android main thread. Each call builds its own logging OkHttp client and wraps it
 * with ProgressManager, so progress listeners registered elsewhere for the same URL get updates.
 * The Retrofit base URL does not affect the request, because the full URL is passed through @Url.
 * The body is copied to disk on an IO thread before the result is switched to the main thread.
 */
package com.telnovel.ycme.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadUtil {

    interface DownloadApi{
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }
    public static void download(String url, String filePath, DownloadListener listener){
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor
                .Builder()//构建者模式
                .setLevel(Level.BASIC)
                .log(5)
                .request("Request")
                .response("Response")
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)  //设置接口超时时间为60秒
                .connectTimeout(60, TimeUnit.SECONDS) //连接超时60秒
                .writeTimeout(60, TimeUnit.SECONDS) //写出超时60秒
                .addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = ProgressManager.getInstance().with(builder).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app-host.example/medicalApp/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        retrofit.create(DownloadApi.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // The target file and its parent folders are created if missing before any
                    // bytes are written.
                    FileUtils.createOrExistsFile(filePath);
                    // A write failure is caught and turned into false, so it reaches the listener
                    // as a normal result rather than as a stream error.
                    boolean result = false;
                    try {
                        result = FileIOUtils.writeFileFromIS(filePath,body.byteStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result->{
                            // A failed write and a network or stream error both end in onError, so
                            // callers cannot tell them apart.
                            if (result) {
                                listener.onSuccess();
                            } else {
                                listener.onError();
                            }
                        },
                        e->listener.onError()
                );
    }

    /**
     * Both callbacks run on the main thread because of the observeOn above, so implementations may
     * touch UI directly.
     */
    interface DownloadListener {
        void onSuccess();

        void onError();
    }
}
