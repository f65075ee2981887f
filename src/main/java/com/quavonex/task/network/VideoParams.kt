/*
 * Holds a video id, access key and security token fields and a playback progress, all nullable.
 */
package com.quavonex.task.network

data class VideoParams(
    val vid:String?,
    val accessKeySecret:String?,
    val accessKeyId:String?,
    val securityToken:String?,
    val progress:Double?
)
