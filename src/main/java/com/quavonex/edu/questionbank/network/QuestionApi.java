/*
 * Retrofit interface declaring the question-bank HTTP endpoints. Each method returns an RxJava
 * Observable that emits the server's ResponseResult wrapper around a typed payload, or Object
 * where no payload is read. Most calls identify the subject through the query key named by
 * PROJECT_CATEGORY_NAME. The two answer submissions are form-encoded and send answerList as a body
 * field, while their other arguments stay in the query string.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.edu.questionbank.answer.AnswerResultBean;
import com.quavonex.edu.questionbank.consult.ConsultTeacherResult;
import com.quavonex.edu.questionbank.consult.ProjectBookResult;
import com.quavonex.edu.questionbank.consult.QuestionDraft;
import com.quavonex.edu.questionbank.network.model.KnowledgeListResult;
import com.quavonex.edu.questionbank.network.model.QuestionMediaParams;
import com.quavonex.edu.questionbank.result.ShareBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface QuestionApi {
    /**
     * Query key shared by most endpoints here; changing it renames the parameter in all of them at
     * once.
     */
    String PROJECT_CATEGORY_NAME = "majorId";

    //题目列表
    @GET("question/getQuestionPage")
    Observable<ResponseResult<QuestionResult>>
    getQuestionList(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Query("searchType") int searchType,
            @Query("nodeType") int nodeType,
            @Query("nodeId") int nodeId,
            @Query("nodeIds") String nodeIds,//知识点多选id
            @Query("recordId") int recordId,
            @Query("isReset") int isReset,
            @Query("isAnalysis") int isAnalysis,
            @Query("questionLimit") int questionLimit);

    /**
     * 获取每日一练试题
     * @param categoryId 科目ID
     * @param taskInfoDetailId 任务详情ID
     * @param isReset 是否重做[0=第一次做；1=重做]
     * @param isAnalysis 是否解析[0=不加解析数据；1=加入解析]
     */
    @GET("everyDayTask/getTaskQuestion")
    Observable<ResponseResult<QuestionResult>> getDailyTaskQuestionList(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Query("taskInfoDetailId") int taskInfoDetailId,
            @Query("isReset") int isReset,
            @Query("isAnalysis") int isAnalysis);

    //获取解锁节点
    @POST("question/getknowledge")
    Observable<ResponseResult<KnowledgeListResult>>
    getKnowledgeList(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Query("bizIds") String bizIds,
            @Query("type") int type);

    //提交题目的答案
    @FormUrlEncoded
    @POST("question/submitUserAnswer")
    Observable<ResponseResult<AnswerResultBean>>
    submitQuestionAnswer(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Field("answerList") String answerList,
            @Query("nodeId") int nodeId,
            @Query("nodeIds") String nodeIds,
            @Query("isSubmit") int isSubmit,
            @Query("type") int type
    );

    /**
     * Daily-task counterpart of submitQuestionAnswer: also form-encoded with answerList in the
     * body, but keyed by taskInfoDetailId instead of node ids and without a type parameter.
     */
    @FormUrlEncoded
    @POST("everyDayTask/submitTaskQuestion")
    Observable<ResponseResult<AnswerResultBean>> submitDailyTaskQuestionAnswer(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Field("answerList") String answerList,
            @Query("taskInfoDetailId") int taskInfoDetailId,
            @Query("isSubmit") int isSubmit);

    //题库首页统计
    @POST("question/getQuestionHomePage")
    Observable<ResponseResult<OverviewResult>> getPracticeOverview(
            @Query(PROJECT_CATEGORY_NAME) int categoryId
    );

    /**
     * The map supplies the remaining query parameters. consultQuestion is marked encoded, so
     * Retrofit inserts the content as given without percent-encoding it, and the caller must
     * encode it beforehand.
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<ConsultTeacherResult>> submitQuestion(
            @QueryMap Map<String, Object> map,
            @Query(encoded = true, value = "consultQuestion") String content);

    /**
     * Uses the same path and parameter shape as submitQuestion but returns an untyped payload, so
     * any difference between saving a draft and submitting must come from the values placed in the
     * map.
     */
    @POST("consultNew/submitConsultRecord")
    Observable<ResponseResult<Object>> saveQuestionDraft(
            @QueryMap Map<String, Object> map,
            @Query(encoded = true, value = "consultQuestion") String content);

    /**
     * Fetches the stored draft for one consult type as a QuestionDraft.
     */
    @POST("consultNew/getDraft")
    Observable<ResponseResult<QuestionDraft>> getQuestionDraft(@Query("consultType") int consultType);

    //获取项目绑定的书籍
    @GET("consultNew/getAllMajorList")
    Observable<ResponseResult<ProjectBookResult>> getBookInfo(@Query(PROJECT_CATEGORY_NAME) Integer categoryId);

    /**
     * Sent as GET with every argument in the query string, and the payload is untyped, so callers
     * can only check the ResponseResult wrapper for success.
     */
    @GET("question/changeCollecStatus")
    Observable<ResponseResult<Object>> changeCollectStatus(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,//项目id
            @Query("status") int status,//0=收藏；1=取消收藏
            @Query("questionId") int questionId,//收藏的题目ID
            @Query("nodeId") int nodeId,//知识点ID/模块ID/章节ID
            @Query("nodeType") int nodeType,//收藏的节点类型[1=知识点；2=模块；3=章节]
            @Query("bizType") int bizType//[1=智能错题；2=普通收藏]

    );

    /**
     * Loads catalog nodes for exercises, filtered by the same searchType and nodeType query keys
     * that getQuestionList takes.
     */
    @GET("question/getNodePage")
    Observable<ResponseResult<CatalogNodeResult>> getNodePageForExercise(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Query("searchType") int searchType,
            @Query("nodeType") int nodeType);


    /**
     * Sends the node to unlock by sharing and returns a ShareBean describing the share.
     */
    @POST("question/shareDeblockChapter")
    Observable<ResponseResult<ShareBean>> shareToUnlockChapter(
            @Query(PROJECT_CATEGORY_NAME) int categoryId,
            @Query("nodeId") int nodeId);

    /**
     * Requests playback credentials for a question's media; the returned vid and playAuth are what
     * QuestionMediaParams.getAuth packages for the player.
     */
    @POST("question/getQuestionMediaPlayInfo")
    Observable<ResponseResult<QuestionMediaParams>> getQuestionMediaParams(
            @Query("questionId") int questionId,
            @Query("type") int type);

    /**
     * catalogIds is a single string, so when several catalogs are removed the caller must join
     * their ids into that one value.
     */
    @POST("question/removeErrorCatalog")
    Observable<ResponseResult<Object>> deleteCatalogNode(@Query("catalogIds") String ids);
}
