package com.telnovel.ycme.ui.live

import com.google.gson.annotations.SerializedName

/*******************************************************************************************************
 * 获取直播课程列表
 ******************************************************************************************************/
data class LiveListResult(
    @SerializedName("nowLive") // 直播中
    val livingList: List<LiveCourse>?,

    @SerializedName("advanceLive") // 未开始
    val forecastList: List<LiveCourse>?,

    @SerializedName("overLive") // 直播记录
    val recordList: List<LiveCourse>?
)
