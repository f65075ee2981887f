/*
 * Declares endpoints shared across screens: home and course lists, subjects, the mine page,
 * version and app configuration, verification codes, registration, switches, adverts, authority
 * checks, purchase completion, collecting and agreement texts. Network builds it from
 * clientBuilder before the cookie interceptor is added, so these calls do not store Set-Cookie
 * values. collect repeats AppApi.collect with the same path and parameters. register sends the
 * password in the form body and every other argument in the URL.
 */
package com.telnovel.ycme.network;

import com.telnovel.ycme.bean.AdviseBean;
import com.telnovel.ycme.bean.writting.LoginPrivateBean;
import com.telnovel.ycme.network.model.SubjectResult;
import com.telnovel.ycme.network.model.UpdateInfoBean;
import com.telnovel.ycme.ui.MajorSwitch;
import com.telnovel.ycme.ui.course.Course;
import com.telnovel.ycme.ui.course.detail.vod.AuthorityBean;
import com.telnovel.ycme.ui.course.detail.vod.DownloadAuthorityBean;
import com.telnovel.ycme.ui.home.HomeDataBean;
import com.telnovel.ycme.ui.person.MineData;
import com.telnovel.ycme.ui.person.setting.about.About;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 通用接口
 */
public interface CommonApi {
    /**
     * 获取主页数据
     */
    @GET("coursePack/getIndex")
    Observable<ResponseResult<HomeDataBean>> getHomeData(@Query("majorId") int majorId);

    /**
     * 获取科目列表
     */
    @GET("coursePack/getMajorSelect")
    Observable<ResponseResult<SubjectResult>> getSubjectList();

    /**
     * Pages through the courses of one major and type. All four arguments are primitive ints, so
     * each is always in the URL.
     */
    @GET("coursePack/getList")
    Observable<ResponseResult<List<Course>>> getCourseList(@Query("majorId") int majorId, @Query("type") int type,
                                                           @Query("current") int current, @Query("size") int size);

    /***
     * 获取我的页面权限控制数据
     */
    @GET("personalCenter/getMine")
    Observable<ResponseResult<MineData>> getMineData();

    /**
     * 获取当前版本和下载地址
     */
    @GET("mine/versionUpdating")
    Observable<ResponseResult<UpdateInfoBean>> getUpdateInfo(@Query("type") Integer integer);

    /**
     * 关于我们
     */
    @GET("config/getAboutUs")
    Observable<ResponseResult<About>> getAboutUs();

    /**
     * 获取APP配置
     */
    @GET("config/getAppConfig")
    Observable<ResponseResult<AppConfig>> getAppConfig();

    /**
     * Requests a verification code for a phone and sends no useType parameter at all; the overload
     * below is the only way to send one.
     */
    @GET("token/getAuthCode")
    Observable<ResponseResult<Object>> getVerifyCode(@Query("phone") String phone);

    @GET("token/getAuthCode")
    Observable<ResponseResult<Object>> getVerifyCode(@Query("phone") String phone, @Query("useType") int useType);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("token/register")
    Observable<ResponseResult<Object>> register(@Query("username") String username, @Field("password") String password
            , @Query("name") String name, @Query("phone") String phone
            , @Query("code") String code, @Query("regType") int regType
            , @Query("registerChannel") String registerChannel
            , @Query("invitationCode") String invitationCode);

    /**
     * 开关控制
     */
    @GET("config/getMajorSwitch")
    Observable<ResponseResult<MajorSwitch>> getMajorSwitch();


    /**
     * 广告图
     */
    @GET("coursePack/getAdvertising")
    Observable<ResponseResult<List<AdviseBean>>> getAdviseImage(@Query("type") Integer type, @Query("picIndex") Integer picIndex);


    /**
     * Checks access to one object. The Java parameter goodsId is sent under the name bizId.
     * checkDownloadAuthority below calls the same path with the same arguments and reads the reply
     * as DownloadAuthorityBean instead of AuthorityBean.
     */
    @POST("authority/hasAuthority")
    Observable<ResponseResult<AuthorityBean>> checkAuthority(@Query("bizId") int goodsId, @Query("type") int type);

    @POST("authority/hasAuthority")
    Observable<ResponseResult<DownloadAuthorityBean>> checkDownloadAuthority(@Query("bizId") int goodsId, @Query("type") int type);

    /**
     * 支付完成接口
     */
    @POST("authority/deblock")
    Observable<ResponseResult<Object>> buy(@Query("goodsType") int goodsType, @Query("goodsId") int goodsId);

    /**
     * 点播课收藏
     */
    @POST("coursePack/collect")
    Observable<ResponseResult<Object>> collect(@Query("id") int id, @Query("type") int type, @Query("status") int status);


    /**
     * 获取协议政策内容
     */
    @GET("userAgreement/getAgreementPolicyInfo")
    Observable<ResponseResult<LoginPrivateBean>> getUserAgreement(@Query("type") int type);

}
