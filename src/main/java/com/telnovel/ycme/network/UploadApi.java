/*
 * Retrofit interface that Network builds on its own OkHttpClient carrying only UploadInterceptor.
 */
package com.telnovel.ycme.network;

public interface UploadApi {

}
