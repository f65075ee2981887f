/*
 * Gson model of a daily task category, mapping taskName to title and taskCourseAuthority to
 * courseId.
 */
package com.quavonex.task.network

import com.google.gson.annotations.SerializedName

data class DailyTaskCategory(
    val id: Int,
    @SerializedName("taskCourseAuthority")
    val courseId: Int?,
    val taskType: Int?,
    val isBuy: Int?,
    val IsInte: Int?,
    val buyType: Int?,
    @SerializedName("taskName")
    val title: String?,
) {
    /**
     * True only for taskType 2 with isBuy 0; taskType 2 with isBuy null gives false.
     */
    val needPurchase: Boolean
        get() {
            return taskType == 2 && isBuy == 0
        }
}
