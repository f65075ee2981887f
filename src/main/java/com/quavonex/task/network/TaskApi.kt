/*
 * Declares the Retrofit endpoints behind daily tasks: a date's task, the exam countdown, task
 * categories, a task's course catalog, the calendar, old and new paged task records and video
 * playback data, plus reporting a finished course section and a question check-in. Every call
 * returns an RxJava Observable of a ResponseResult wrapper, so no request is sent until something
 * subscribes. Retrofit leaves a nullable query argument out of the URL when it is null.
 */
package com.quavonex.task.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.task.ui.task.DayItem
import com.quavonex.task.ui.task.records.TaskRecordResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskApi {

    /**
     * The Kotlin parameter categoryId is sent as taskInfoId and time as date; the reply pairs a
     * week label with that date's task.
     */
    @GET("everyDayTask/getTaskInfoDetailByDate")
    fun getDailyTaskData(
        @Query("majorId") majorId:Int?,
        @Query("taskInfoId") categoryId:Int?,
        @Query("date") time:String?): Observable<ResponseResult<DailyTaskDataResult>>

    /**
     * 考试倒计时
     */
    @GET("everyDayTask/getExamInfo")
    fun getDailyTaskCountDownInfo(
        @Query("majorId") majorId:Int?): Observable<ResponseResult<CountDownInfo>>

    /**
     * Takes no arguments, so the server alone decides which categories come back.
     */
    @GET("everyDayTask/authorityAndTaskListByDate")
    fun getDailyTaskCategory(): Observable<ResponseResult<List<DailyTaskCategory>>>

    /**
     * The task id goes out as the id query parameter; the reply lists the course nodes that
     * CourseTaskNodeAdapter shows.
     */
    @GET("everyDayTask/getTaskNodeList")
    fun getCourseCatalog(@Query("id")taskId:Int): Observable<ResponseResult<List<CourseTaskNode>>>

    /**
     * 日历
     */
    @GET("everyDayTask/getTaskIndex")
    fun getTaskCalendar(@Query("majorId")majorId: Int?,
                        @Query("taskInfoId")categoryId: Int?): Observable<ResponseResult<List<DayItem>>>

    /**
     *  课程完成
     */
    @GET("everyDayTask/submitCourse")
    fun taskComplete(@Query("taskId")taskId: Int?,
                     @Query("sectionId")sectionId: Int?): Observable<ResponseResult<Any>>

    /**
     *  做题任务打卡
     */
    @GET("everyDayTask/doTaskQuestion")
    fun checkQuestionTask(@Query("taskInfoDetailId")taskId: Int?): Observable<ResponseResult<Any>>

    /**
     * 旧版任务记录
     */
    @GET("dailyTask/getTaskRecord")
    fun getOldTaskRecord(@Query("majorId")majorId: Int?,
                      @Query("current")current: Int?,
                      @Query("size")size: Int?): Observable<ResponseResult<OldTaskRecordResult>>


    /**
     * 任务记录
     */
    @GET("everyDayTask/getTaskRecord")
    fun getTaskRecord(@Query("majorId")majorId: Int?,
                     @Query("current")current: Int?,
                     @Query("size")size: Int?): Observable<ResponseResult<TaskRecordResult>>

    /**
     * 视频播放
     */
    @POST("everyDayTask/playTaskSection")
    fun getVideoParams(
        @Query("taskInfoDetailId") taskId: Int,
        @Query("sectionId") id: Int
    ): Observable<ResponseResult<VideoParams>>

}
