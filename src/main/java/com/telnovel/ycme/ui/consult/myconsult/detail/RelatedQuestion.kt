package com.telnovel.ycme.ui.consult.myconsult.detail

import com.google.gson.annotations.SerializedName

/**
 * A related consult in the consult detail response; keys as in ConsultDetail of the same reply.
 */
data class RelatedQuestion(
    val id: Int,
    @SerializedName("description")
    val content: String?,
    @SerializedName("createTime")
    val time: String?,
)
