/*
 * Declares the Retrofit GET endpoints used by the live room and chat, each returning an RxJava
 * Observable of a ResponseResult: the sensitive-word list, the pushed commodity and related books
 * for a course id sent as the courseId query parameter, and IM account creation.
 */
package com.quavonex.chat.network;

import com.quavonex.chat.ui.live.aliyun.book.BookItem;
import com.quavonex.chat.ui.live.aliyun.chat.PopupCourse;
import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChatApi {
    /**
     * 拿屏蔽关键字列表
     */
    @GET("liveCourse/getSensitiveWords")
    Observable<ResponseResult<List<String>>> getSensitiveWords();

    /**
     * 获取直播推送商品
     */
    @GET("liveCourse/getPushCommodity")
    Observable<ResponseResult<PopupCourse>> getPopupCourse(@Query("courseId") int courseId);

    /**
     * 直播间关联书籍
     */
    @GET("liveCourse/getCourseRelateCommodityInfo")
    Observable<ResponseResult<List<BookItem>>> getBookList(@Query("courseId") int courseId);

    /**
     * 创建即时通讯账号
     */
    @GET("token/createAIIMAccountForEasemob")
    Observable<ResponseResult<Object>> createImAccount();
}
