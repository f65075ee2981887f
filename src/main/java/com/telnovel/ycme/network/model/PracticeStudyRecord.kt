/*
 * Gson maps the JSON keys rootName and answeredCount onto name and count.
 */
package com.telnovel.ycme.network.model

import com.google.gson.annotations.SerializedName

data class PracticeStudyRecord(
    @SerializedName("rootName")//分类名称
    val name:String?,
    @SerializedName("answeredCount")//笔数
    val count:Int
)
