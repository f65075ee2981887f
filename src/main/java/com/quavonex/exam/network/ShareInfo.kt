package com.quavonex.exam.network

/**
 * @param: h5Address 分享地址
 * @param: shareCount 剩余解锁次数
 * @param: shareQuestion -1：可做最新一套题 0：不可做最新一套题 其它：可做id及小于id的题目
 */
data class ShareInfo(
    val h5Address: String?,
    val shareCount: Int?,
    val shareQuestion: Int?
) {
    val url: String get() = h5Address ?: ""

    val remainCount: Int get() = shareCount ?: 0

    /**
     * A null shareQuestion maps to -1, which allows the newest set.
     */
    val availableCount: Int get() = shareQuestion ?: -1
}
