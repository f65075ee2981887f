/*
 * Countdown record whose raw nullable fields stay private behind accessors that default to an
 * empty string, an empty list, false or zero.
 */
package com.quavonex.task.network

data class CountDownInfo(
    val id: Int,
    val title: String,
    private val beginTime: String?,
    private val isBuy: Int?,
    private val price: Double?,
    private val inte: Double?,
    private val buyType: Int?,
    private val enterNum: Int?,
    private val dayList: List<String>?
) {
    val startDate: String get() = beginTime ?: ""
    val list get() = dayList ?: arrayListOf()
    /**
     * Only isBuy exactly 1 counts; null or 0 give false.
     */
    val hasPurchasedCustomTask get() = isBuy == 1
    fun getCustomTaskType() = buyType ?: 0
    fun getPurchasedCount() = enterNum ?: 0
    fun getCustomTaskPrice() = 0.0
}
