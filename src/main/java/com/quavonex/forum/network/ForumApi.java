/*
 * Declares the forum's HTTP endpoints for Retrofit, and each returns an RxJava Observable of a
 * ResponseResult wrapper around its payload. Every parameter is sent as a URL query value, even on
 * the POST methods, because none of them uses a body annotation. List endpoints page with current
 * and size, and callers such as the community screen count current from 1.
 */
package com.quavonex.forum.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.forum.ui.community.BannerBean;
import com.quavonex.forum.ui.community.CommunityData;
import com.quavonex.forum.ui.community.PostTag;
import com.quavonex.forum.ui.community.collection.CollectedPostResult;
import com.quavonex.forum.ui.community.detail.PostReplyInfo;
import com.quavonex.forum.ui.community.detail.post.CollectBean;
import com.quavonex.forum.ui.community.list.PostListResult;
import com.quavonex.forum.ui.community.mine.MyPostResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumApi {


    @GET("community/communityIndex")
    Observable<ResponseResult<CommunityData>> getCommunityData(
            @Query("current") int current,
            @Query("size") int size
    );

    @POST("community/getCommunityBanner")
    Observable<ResponseResult<List<BannerBean>>> getCommunityBanner();

    /**
     * The Integer parameters are boxed so a caller can pass null, which Retrofit leaves out of the
     * query string; size is a primitive int and is always sent.
     */
    @GET("news/getNews")
    Observable<ResponseResult<NewsListResult>> getNewsList(
            @Query("majorId") Integer majorId,
            @Query("newsType") Integer newsType,
            @Query("current") Integer current,
            @Query("size") int size
    );

    @GET("community/viewAll")
    Observable<ResponseResult<PostListResult>> getPostList(
            @Query("search") String search,
            @Query("plateId") int plateId,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * This method and getPostReplyDetailList send identical requests: the same path, the same four
     * parameters and the same result type.
     */
    @GET("community/getReplyList")
    Observable<ResponseResult<PostReplyInfo>> getPostReplyList(
            @Query("type") int type,
            @Query("id") int id,
            @Query("current") int current,
            @Query("size") int size
    );

    @GET("community/getReplyList")
    Observable<ResponseResult<PostReplyInfo>> getPostReplyDetailList(
            @Query("type") int type,
            @Query("id") int id,
            @Query("current") int current,
            @Query("size") int size
    );

    @GET("community/getPlate")
    Observable<ResponseResult<List<PostTag>>> getPostTag(
    );

    /**
     * Publishing is a GET, so title, content and imgPath all travel in the URL query.
     */
    @GET("community/posted")
    Observable<ResponseResult<Object>> publishPost(
            @Query("jobId") int jobId,
            @Query("title") String title,
            @Query("content") String content,
            @Query("imgPath") String imgPath,
            @Query("plateId") int plateId
    );

    @GET("community/collectPost")
    Observable<ResponseResult<CollectBean>> collectPost(
            @Query("id") Integer id,
            @Query("status") Integer status
    );

    /**
     * Even though this is a POST, content and the ids are query values, not a request body, and a
     * null Integer drops that key from the URL.
     */
    @POST("community/reply")
    Observable<ResponseResult<Object>> reply(
            @Query("level") Integer level,
            @Query("masterId") Integer masterId,
            @Query("replyId") Integer replyId,
            @Query("userId") Integer userId,
            @Query("content") String content
    );

    /**
     * Named for replies, but it calls the deletePost path and passes type and id through
     * unchanged.
     */
    @GET("community/deletePost")
    Observable<ResponseResult<Object>> deleteMyReply(
            @Query("type") int type,
            @Query("id") int id
    );


    @POST("community/myForumCollect")
    Observable<ResponseResult<CollectedPostResult>> getCollectedPostList(
            @Query("current") int current,
            @Query("size") int size
    );

    @GET("community/myForum")
    Observable<ResponseResult<MyPostResult>> getMyPostList(
            @Query("type") int type,
            @Query("current") int current,
            @Query("size") int size
    );

}
