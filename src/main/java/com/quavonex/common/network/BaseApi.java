/*
 * Declares the Retrofit calls for log and file uploads, fetching and reporting the close of
 * home-page advertisements, study-progress submission and video play parameters. The two multipart
 * methods turn each entry of the passed map into one form part named by its key, and the
 * RequestBody supplies the content and media type. All other arguments are query parameters. Each
 * call returns an Observable of ResponseResult that sends the request when subscribed.
 */
package com.quavonex.common.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.VideoPlayParamResult;
import com.quavonex.common.ui.ad.Advertisement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * This is obtained through BaseNetwork.getBaseApi(). getVideoPlayParams uses the same path as
 * Api.getVideoParamsByVid but parses the reply into VideoPlayParamResult. In uploadProgress,
 * totalProgress is a boxed Integer, so a null leaves that parameter out of the URL, because
 * Retrofit skips null query values.
 */
public interface BaseApi {
    /**
     * 上传日志
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("resources/uploadJournalFile")
    Observable<ResponseResult<Object>> uploadLogcat(
            @PartMap Map<String, RequestBody> params);

    /**
     * 关闭广告上传
     */
    @GET("advertisementPopup/clickIndexAdvertisementPopup")
    Observable<ResponseResult<Object>> uploadAdvertisementClose(@Query("id") int id,@Query("type") int type);

    /**
     * 首页获取广告
     *
     * @return
     */
    @GET("advertisementPopup/getIndexAdvertisementPopup")
    Observable<ResponseResult<Map<String, Advertisement>>> getHomeAdvertisement();

    /**
     * 上传文件
     *
     * @param fileMap
     * @return
     */
    @Multipart
    @POST("resources/upload")
    Observable<ResponseResult<List<String>>> uploadFile(@PartMap Map<String, RequestBody> fileMap);

    /**
     * 上传学习进度
     *
     * @param courseId
     * @param sectionId
     * @param progress
     * @param type
     * @param totalProgress
     * @param source
     * @return
     */
    @GET("sectionInfo/submitProgress")
    Observable<ResponseResult<Object>> uploadProgress(@Query("courseId") int courseId,
                                                      @Query("sectionId") int sectionId,
                                                      @Query("progress") double progress,
                                                      @Query("type") int type,
                                                      @Query("totalProgress") Integer totalProgress,
                                                      @Query("source") String source);

    /**
     * 获取视频播放参数
     *
     * @param vid
     * @return
     */
    @GET("sectionInfo/playSectionVideoByVid")
    Observable<ResponseResult<VideoPlayParamResult>> getVideoPlayParams(@Query("vid") String vid);
}
