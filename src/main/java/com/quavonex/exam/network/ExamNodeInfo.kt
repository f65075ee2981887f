/*
 * Holds the nullable record and goods fields behind an exam node, and its getters replace missing
 * values with defaults or flags.
 */
package com.quavonex.exam.network

data class ExamNodeInfo(
    val goodsId: Int?,
    val goodsType: Int?,
    val recordId: Int?,
    val status: Int?,
    private val goalScore: Float?,
    private val createTime: String?,
    private val recordUpdateTime: String?,
    private val liningPrice: Double?,
    private val price: Double?,
    private val isBuy: Int?,
    private val unlockType: Int?
) {
    fun getPublishDate() = createTime ?: ""
    /**
     * Unlike getPublishDate, this passes null through.
     */
    fun getLastExamDate() = recordUpdateTime
    fun getScore() = goalScore ?: 0F
    fun getCurrentPrice() = price ?: 0.0
    fun getOriginPrice() = liningPrice ?: 0.0
    fun getHasPurchased() = isBuy == 1
    /**
     * This is false only when unlockType is 3, so a null unlockType or any other value gives true.
     */
    fun getCanPurchaseSeparately() = !(unlockType?.let { unlockType == 3 } ?: false)
    fun getUsePointTag() = unlockType ?: 0
}
