/*
 * Pairs a video id with a play credential, which Gson reads from playAuth.
 */
package com.quavonex.exam.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionVideoInfo(
    var vid: String,//视频id
    @SerializedName("playAuth") val playAuth: String//播放凭证
) : Serializable
