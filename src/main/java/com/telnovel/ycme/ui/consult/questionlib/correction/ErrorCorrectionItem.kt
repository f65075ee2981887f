/*
 * Holds one error-correction record that Gson reads from server JSON, with SerializedName mapping
 * the JSON keys onto these properties. Every field except id is nullable.
 */
package com.telnovel.ycme.ui.consult.questionlib.correction

import com.google.gson.annotations.SerializedName

data class ErrorCorrectionItem(
    @SerializedName("recordId")
    val id: Int,
    @SerializedName("iconPath")
    val iconUrl: String?,
    @SerializedName("userName")
    val username: String?,
    @SerializedName("questionDescription")
    val content: String?,
    @SerializedName("createTime")
    val date: String?,
    @SerializedName("pageNo")
    val pageIndex: Int?,
)
