package com.quavonex.task.network

import com.google.gson.annotations.SerializedName

data class CourseTaskNode(
    @SerializedName("belongCourseId")
    val courseId: Int,
    @SerializedName("sectionId")
    val nodeId: Int,
    @SerializedName("videoStatus")
    var status: Int?,
    val name: String?,
    val belongCourseName: String?,
    val belongCourseCoverPath: String?,
    val duration: String?,
    var isSelected: Boolean,
) {
    fun getCourseName() = belongCourseName ?: ""
    fun getNodeName() = name ?: ""
    fun getCover() = belongCourseCoverPath ?: ""
    /**
     * status is var, so this reflects later updates; only 1 counts as complete.
     */
    fun isTaskComplete() = status == 1
}
