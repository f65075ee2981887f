/*
 * Carries one day's task record from the server and turns its two JSON text fields into course and
 * exam progress objects on demand.
 */
package com.quavonex.task.network

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quavonex.task.ui.task.ExamTask

data class DailyTaskData(
    val id:Int,
    @SerializedName("taskInfoDetailId")
    val taskId:Int,
    var week:String?,
    val nodeFinishRecord:String?,
    val questionFinishRecord:String?
){
    /**
     * 课程任务
     */
    val courseTask: CourseTaskInfo? get() {
        // Each read parses again with a new Gson, so nothing is cached; malformed JSON is logged
        // and yields null instead of throwing.
        return try {
            Gson().fromJson(nodeFinishRecord, CourseTaskInfo::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }

    }

    /**
     * 考试任务
     */
    val questionTask: ExamTask? get() {
        return try {
            Gson().fromJson(questionFinishRecord, ExamTask::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
}
