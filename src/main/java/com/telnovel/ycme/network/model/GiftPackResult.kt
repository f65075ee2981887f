package com.telnovel.ycme.network.model

data class GiftPackResult(
    private val isReceiveEquities: List<GiftPack>?,
    private val waitReceiveEquities: List<GiftPack>?
) {

    fun getReceivedList(): List<GiftPack> {
        // A missing list yields a new empty list on each call, so callers never get null.
        return isReceiveEquities ?: arrayListOf()
    }

    fun getUnreceivedList(): List<GiftPack> {
        return waitReceiveEquities ?: arrayListOf()
    }

}
