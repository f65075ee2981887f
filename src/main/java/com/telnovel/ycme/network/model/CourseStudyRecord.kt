/*
 * Gson model of a course study record that maps the videoName and coverPath JSON keys and derives
 * display values.
 */
package com.telnovel.ycme.network.model

import com.google.gson.annotations.SerializedName
import com.quavonex.exam.Util

/**
 * the model of a course study record
 */
data class CourseStudyRecord(
    val courseId: Int?,
    @SerializedName("videoName")
    val name: String?,
    @SerializedName("coverPath")
    val cover: String?,
    val totalProgress: Double?,
    val videoType: Int?
) {

    val studyTime: String get() {
        // Truncates progress to a long before formatting, e.g. 90.7 becomes 90, and null gives
        // "0".
        return totalProgress?.let { Util.formatElapsedTime(it.toLong()) } ?: "0"
    }

    val isVodCourse: Boolean get() {
        // Only videoType 1 counts, and null gives false.
        return videoType != null && videoType == 1
    }

}
