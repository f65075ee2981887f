/*
 * Goods a coupon applies to, read through getters only; type and playType are raw ints, and
 * nothing here checks their range.
 */
package com.quavonex.purchase.ui.coupon.goods;

/**
 * 优惠券可用的商品。type：1 课程（playType 1 点播，2 直播），2 套餐课程
 */
public class GoodsInfo {

    private int id;
    private String name;
    private String cover;
    private double price;
    private int type;
    private int playType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getPlayType() {
        return playType;
    }
}
