/*
 * Gson model of one purchased item, with its JSON keys renamed to cover, name, link and price.
 */
package com.telnovel.ycme.ui.store

import com.google.gson.annotations.SerializedName

data class YouZanOrderDetail(

    @SerializedName("picPath")
    val cover: String,

    @SerializedName("title")
    val goodsName: String,

    @SerializedName("goodsUrl")
    val link: String,

    @SerializedName("price")
    val goodsPrice: Double
)
