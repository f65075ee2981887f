/*
 * Gson model of one order with its line items, total payment and raw status code.
 */
package com.telnovel.ycme.ui.store

import com.google.gson.annotations.SerializedName

data class YouZanOrder(
    @SerializedName("tid")
    val orderNo: String,

    @SerializedName("orders")
    val goodsList: List<YouZanOrderDetail>,

    @SerializedName("payment")
    val finalPrice: Double,

    @SerializedName("statusStr")
    val statusStr: String
) {
    /**
     * Only two codes have their own text; any other code shows the generic order-details label.
     */
    val status: String
        get() {
            return when (statusStr) {
                "WAIT_BUYER_PAY" -> "待付款"
                "TRADE_SUCCESS" -> "交易成功"
                else -> "订单详情"
            }
        }
    val showCancel: Boolean
        get() = false
}
