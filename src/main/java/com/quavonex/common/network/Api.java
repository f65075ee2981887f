/*
 * Declares the Retrofit calls for IM account creation, video playback parameters and access
 * checks, consultation pricing, order creation and payment lookup, and study-time reporting. Each
 * method maps to one path relative to the base URL set in BaseNetwork. Every argument travels as a
 * URL query parameter, even on the POST calls, so those requests carry no body fields. Each call
 * returns an RxJava Observable of ResponseResult, and the request runs only when it is subscribed;
 * ResultObserver is the consumer built for that wrapper.
 */
package com.quavonex.common.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.StudyData;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.downloaded.player.VideoAuthority;
import com.quavonex.common.ui.pay.PayOrder;
import com.quavonex.common.ui.pay.consult.ConsultPriceBean;
import com.quavonex.common.ui.pay.consult.CreatOrder;
import com.quavonex.common.ui.player.DefaultVideo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * BaseNetwork builds this through getApi(), on a client whose interceptors log each exchange and
 * add the stored session cookie when one exists.
 */
public interface Api {
    /**
     * 创建AI IM账号
     *
     * @return
     */
    @GET("token/createAIIMAccountForEasemob")
    Observable<ResponseResult<String>> createImAccount();

    /**
     * 获取视频参数
     *
     * @param vid
     * @return
     */
    @GET("sectionInfo/playSectionVideoByVid")
    Observable<ResponseResult<VideoParamsResult>> getVideoParamsByVid(@Query("vid") String vid);

    /**
     * 获取咨询价格信息
     * majorId 科室id
     */
    @GET("consult/getConsultPayInfo")
    Observable<ResponseResult<ConsultPriceBean>> getConsultPayInfo(
            @Query("consultType") Integer consultType,
            @Query("type") Integer type,
            @Query("majorId") Integer majorId);

    /**
     * 获取支付订单
     *
     * @param tradeNo
     * @param type
     * @return
     */
    @POST("shopping/getOrder")
    Observable<ResponseResult<PayOrder>> getPayOrder(@Query("tradeNo") String tradeNo, @Query("platform") int type);

    /**
     * The int inteUse is sent under the name inte. The price goes as a String, so the server
     * receives the text the caller formats: for example 12.50 stays 12.50 instead of the 12.5 a
     * float would render.
     */
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CreatOrder>> creatOrder(
            @Query("buyType") int buyType,
            @Query("itemId") int itemId,
            @Query("inte") int inteUse,
            @Query("price") String price
    );

    /**
     * 获取默认播放的视频参数
     *
     * @param courseId
     * @param type
     * @return
     */
    @GET("sectionInfo/freeSectionPlayInchapter")
    Observable<ResponseResult<DefaultVideo>> getDefaultVideoParams(@Query("courseId") int courseId,
                                                                   @Query("type") int type);

    /**
     * 提交学习时长
     *
     * @param seconds
     * @return
     */
    @GET("rankingAndStatistics/submitStudyRecord")
    Observable<ResponseResult<Object>> submitWatchTime(@Query("seconds") int seconds);
    /**
     * 检查视频权限
     *
     * @param sectionId
     * @param name
     * @param address
     * @param type
     * @return
     */
    @GET("sectionInfo/checkSectionIsPlay")
    Observable<ResponseResult<VideoAuthority>> checkVideoAuthority(@Query("sectionId") int sectionId,
                                                                   @Query("name") String name,
                                                                   @Query("address") String address,
                                                                   @Query("type") int type);

    /**
     * 上传学习时长数据
     *
     * @param studyDays
     * @param studyHours
     * @return
     */
    @POST("mine/submitUserStudyDuration")
    Observable<ResponseResult<StudyData>> uploadStudyData(@Query("studyDays") int studyDays,
                                                          @Query("studyHours") float studyHours);
}
