/*
 * Gson fills these fields from an order item's JSON, reading the keys url, skipId and indexType
 * into fields with different names; the getters only read them back.
 */
package com.quavonex.purchase.ui.order;

import com.google.gson.annotations.SerializedName;

/**
 * 订单中的一件商品。键名与订单详情相同：url 封面，skipId 跳转 id，indexType 跳转类型（1 课程，2 套餐课程）；
 * playType：1 点播，2 直播
 */
public class GoodsInfo {

    @SerializedName("url")
    private String cover;
    private String name;
    private double price;
    @SerializedName("skipId")
    private int jumpId;
    @SerializedName("indexType")
    private int jumpTag;
    private int playType;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getJumpId() {
        return jumpId;
    }

    public int getJumpTag() {
        return jumpTag;
    }

    /**
     * Only playType 2 counts as live; 1, any other value, or 0 from an absent key returns false.
     */
    public boolean isLiveCourse() {
        return playType == 2;
    }
}
