/*
 * Gson model of course task progress mapping section counts to total and completed; only status 1
 * counts as completed.
 */
package com.quavonex.task.network

import com.google.gson.annotations.SerializedName

data class CourseTaskInfo(
    val point: Double?,
    @SerializedName("sectionCount")
    val totalCount: Int?,
    @SerializedName("finishSectionCount")
    val completedCount: Int?,
    val status: Int?
) {
    val hasCompleted get() = status == 1
}
