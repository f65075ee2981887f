/*
 * Holds received and waiting gift packs, and each getter returns a new empty list when its field
 * is null.
 */
package com.telnovel.ycme.network.model

data class GiftPackResult(
    private val isReceiveEquities: List<GiftPack>?,
    private val waitReceiveEquities: List<GiftPack>?
) {

    val receivedList: List<GiftPack> get() {
        return isReceiveEquities ?: arrayListOf()
    }

    val unreceivedList: List<GiftPack> get() {
        return waitReceiveEquities ?: arrayListOf()
    }

}
