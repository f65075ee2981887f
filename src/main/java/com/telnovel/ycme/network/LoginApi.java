/*
 * Declares the sign-in calls: phone and password login, plus two WeChat login forms. Network
 * creates it on a client with a cookie interceptor, so the name=value part of a Set-Cookie header
 * in these replies is stored through App.setCookie. login sends the password in the form body and
 * the rest in the URL.
 */
package com.telnovel.ycme.network;

import com.telnovel.ycme.ui.login.LoginData;
import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Argument order differs between the methods: login takes deviceId before deviceName, while
 * wechatLogin takes it after macAddress, so callers must follow each signature exactly. The second
 * wechatLogin also sends phone and code.
 */
public interface LoginApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("token/loginForEasemob")
    Observable<ResponseResult<LoginData>> login(@Query("username") String phone, @Field("password") String password,
                                                @Query("device") String device,
                                                @Query("deviceId") String deviceId,
                                                @Query("deviceName") String deviceName,
                                                @Query("macAddress") String macAddress);

    /**
     * 微信登录
     */
    @POST("token/weixinLogin")
    Observable<ResponseResult<LoginData>> wechatLogin(@Query("unionid") String unionId, @Query("device") String device,
                                                      @Query("deviceName") String deviceName,
                                                      @Query("macAddress") String macAddress,
                                                      @Query("deviceId") String deviceId,
                                                      @Query("loginType") int loginType);

    /**
     * 微信登录，附带手机号和验证码
     */
    @POST("token/weixinLogin")
    Observable<ResponseResult<LoginData>> wechatLogin(@Query("unionid") String unionId, @Query("phone") String phone, @Query("code") String code,
                                                      @Query("device") String device,
                                                      @Query("deviceName") String deviceName,
                                                      @Query("macAddress") String macAddress,
                                                      @Query("deviceId") String deviceId,
                                                      @Query("loginType") int loginType);

}
