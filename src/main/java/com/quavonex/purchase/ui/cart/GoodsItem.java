/*
 * One goods entry in a cart group, read by Gson with integer flags mapped from JSON keys. The 0/1
 * flags are exposed as booleans, and isSelected is local UI state flipped by the cart checkbox.
 * The jump checks combine goodsType with the nested Info to decide which course screen a tap
 * opens.
 */
package com.quavonex.purchase.ui.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsItem implements Serializable {

    private int id;
    @SerializedName("coverPath")
    private String cover;
    private String name;
    private double price;
    @SerializedName("havaPurchaseReduction")
    private int reductionTag;//是否有购买减价  0 - 无 1 - 有
    @SerializedName("havaTimedDiscount")
    private int discountTag;//是否有优惠折扣类型  0 - 无 1 - 有
    @SerializedName("havaCoupon")
    private int couponTag;//是否有满减券  0 - 无 1 - 有
    private int goodsId;//商品id
    private int goodsType;//商品类型 1-课程产品

    private boolean isSelected;

    private Info supplementaryInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Name and cover return an empty string instead of null, so binding code can pass them on
     * directly.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean hasReduction() {
        return reductionTag == 1;
    }

    public boolean hasDiscount() {
        return discountTag == 1;
    }

    public boolean hasCoupon() {
        return couponTag == 1;
    }

    /**
     * All three checks need goodsType 1 and non-null info. Example: level 1 with playType 2 makes
     * only jumpToLive true, and level 2 makes only jumpToPack true.
     */
    public boolean jumpToPack() {
        return goodsType == 1 && supplementaryInfo != null && supplementaryInfo.isPack();
    }

    public boolean jumpToVod() {
        return goodsType == 1 && supplementaryInfo != null && supplementaryInfo.isVod();
    }

    public boolean jumpToLive() {
        return goodsType == 1 && supplementaryInfo != null && supplementaryInfo.isLive();
    }

    /**
     * Level 2 counts as a pack whatever playType is, while level 1 needs playType 1 or 2; any
     * other combination matches none of the three checks.
     */
    static class Info implements Serializable {
        int level;//1-单课 2-套餐
        int playType;//播放模式 1-点播 2-直播
    boolean isPack() {
            return level == 2;
        }

        boolean isVod() {
            return level == 1 && playType == 1;
        }

        boolean isLive() {
            return level == 1 && playType == 2;
        }
    }
}
