package com.telnovel.ycme.ui.store

import com.google.gson.annotations.SerializedName

/**
 * Holds one page of orders, which Gson fills from the JSON "records" array.
 */
data class YouZanOrderResult(
        @SerializedName("records")
        val list: List<YouZanOrder>
)
