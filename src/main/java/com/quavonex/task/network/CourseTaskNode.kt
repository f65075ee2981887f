/*
 * Gson model of one course section in a task, with mutable status and selection and accessors
 * falling back to empty strings.
 */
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
    /**
     * Renamed on the JVM because the isSelected property already generates a setSelected(Boolean)
     * setter.
     */
    @JvmName("selectNode") fun setSelected(selected: Boolean) { isSelected = selected }
    val courseName get() = belongCourseName ?: ""
    val nodeName get() = name ?: ""
    val cover get() = belongCourseCoverPath ?: ""
    val isTaskComplete get() = status == 1
}
