/*
 * Level 1 with playType 1 or 2 marks on-demand or live video, and level 2 marks a pack.
 */
package com.quavonex.chat.ui.live.aliyun.book

data class Info (
    val level: Int = -1,
    //视频：1点播，2直播, 其他：-1
    val playType: Int = -1
) {
    fun isVod() = level == 1 && playType == 1

    fun isLive() = level == 1 && playType == 2

    fun isPack() = level == 2
}
