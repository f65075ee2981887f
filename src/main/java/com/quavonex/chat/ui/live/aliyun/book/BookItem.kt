/*
 * Holds one goods entry from the server, with null-safe text fields and flags that decide where a
 * tap navigates. goodsType 50 means a store link, and goodsType 1 lets Info's level and playType
 * choose between a pack and a live course.
 */
package com.quavonex.chat.ui.live.aliyun.book

data class BookItem(
    val id: Int,
    val goodsId: Int,
    val goodsType: Int,
    val name: String?,
    val coverPath: String?,
    val description: String?,
    val price: Double?,
    val url: String?,
    val supplementaryInfo: Info?,
    val hasMarketingCampaign: Int

) {
    val title: String
        get() = name ?: ""

    val cover: String
        get() = coverPath ?: ""

    val desc: String
        get() = description ?: ""

    val jumpToStore: Boolean
        get() = goodsType == 50

    val link: String
        get() = url ?: ""

    /**
     * The elvis applies to the safe call, so a null supplementaryInfo gives false, while goodsType
     * 1 with Info(level = 2) gives true.
     */
    val jumpToPack: Boolean
        get() = goodsType == 1 && supplementaryInfo?.isPack() ?: false

    val jumpToLive: Boolean
        get() = goodsType == 1 && supplementaryInfo?.isLive() ?: false

    val hasDiscount: Boolean
        get() = hasMarketingCampaign == 1
}
