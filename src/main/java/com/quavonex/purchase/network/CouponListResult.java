/*
 * One page of coupons; Gson fills list from the JSON key records, and getList returns it
 * unchanged, possibly null.
 */
package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;

/**
 * 优惠券分页
 */
public class CouponListResult {

    @SerializedName("records")
    private List<CouponItem> list;

    public List<CouponItem> getList() {
        return list;
    }
}
