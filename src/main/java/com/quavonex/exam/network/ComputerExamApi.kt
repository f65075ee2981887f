/*
 * Declares the Retrofit endpoints for computer exams: the exam catalogue, examinee info,
 * questions, answer saving and submission, question media and sharing. Each call returns an RxJava
 * Observable of a ResponseResult wrapper, so nothing is sent until it is subscribed. Paths resolve
 * against the Retrofit base URL. Several calls fill majorId from App.getInstance().projectId when
 * the caller omits it. recordId defaults to -1 and isAnalysis to 0.
 */
package com.quavonex.exam.network

import com.quavonex.common.app.App
import com.quavonex.common.network.model.ResponseResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Relative paths, so they are appended to the base URL configured on the Retrofit instance.
 */
const val EXAM_LIST = "medicalExamination/getExaminationQuestionCatalog"
const val EXAM_INFO = "medicalExamination/getExamineUserInfo"
const val QUESTION_LIST = "medicalExamination/getExaminationQuestion"

interface ComputerExamApi {

    @POST(EXAM_LIST)
    fun getExamList(@Query("majorId") majorId: Int = App.getInstance().projectId): Observable<ResponseResult<ExamListResult>>

    @POST(EXAM_INFO)
    fun getExamInfo(@Query("nodeId") nodeId: Int,
                    @Query("recordId") recordId: Int = -1,
                    @Query("majorId") majorId: Int = App.getInstance().projectId): Observable<ResponseResult<ExamInfo>>

    @POST(QUESTION_LIST)
    fun getQuestionList(@Query("nodeId") nodeId: Int,
                        @Query("recordId") recordId: Int = -1,
                        @Query("isAnalysis") isAnalysis: Int = 0,
                        @Query("majorId") majorId: Int = App.getInstance().projectId): Observable<ResponseResult<List<ExamPartItem>>>

    @FormUrlEncoded
    @POST("medicalExamination/saveQuestionAnswer")
    fun uploadAnswer(@Field("nodeId") nodeId: Int,
               @Field("userAnswer") answerList: String): Observable<ResponseResult<Any>>

    /**
     * The query-only overload; Kotlin picks between the two submitAnswer methods by their
     * parameter lists.
     */
    @POST("medicalExamination/submitQuestionAnswer")
    fun submitAnswer(@Query("nodeId") nodeId: Int,
               @Query("recordId") recordId: Int,
               @Query("rightCount") rightCount: Int,
               @Query("errorCount") errorCount: Int,
               @Query("unansweredCount") unansweredCount: Int,
               @Query("goalScore") goalScore: Double,
               @Query("duration") duration: String): Observable<ResponseResult<SubmitResult>>

    /**
     * Sends answerList as a form field while the counts, score and duration stay in the query
     * string.
     */
    @FormUrlEncoded
    @POST("medicalExamination/submitUserAnswer")
    fun submitAnswer(@Query("nodeId") nodeId: Int,
                     @Query("recordId") recordId: Int,
                     @Field("answerList") answerList: String,
                     @Query("rightCount") rightCount: Int,
                     @Query("errorCount") errorCount: Int,
                     @Query("unansweredCount") unansweredCount: Int,
                     @Query("goalScore") goalScore: Double,
                     @Query("duration") duration: String,
                     @Query("majorId") majorId: Int = App.getInstance().projectId): Observable<ResponseResult<SubmitResult>>

    @POST("question/getQuestionMediaPlayInfo")
    fun getQuestionMediaParams(@Query("questionId") questionId: Int,
                               @Query("type") type: Int): Observable<ResponseResult<QuestionVideoInfo>>

    @POST("medicalExamination/saveShareCount")
    fun uploadQuestionShare(@Query("nodeId") nodeId: Int): Observable<ResponseResult<Any>>

    /**
     * This call has no majorId default, so the caller must pass it; the examId argument is sent as
     * nodeId.
     */
    @POST("medicalExamination/getShareInfo")
    fun getQuestionShareInfo(@Query("nodeId") examId: Int, @Query("majorId") majorId: Int): Observable<ResponseResult<ShareInfo>>
}
