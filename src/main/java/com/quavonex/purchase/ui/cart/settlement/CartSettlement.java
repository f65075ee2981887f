/*
 * Gson model of a priced cart selection: the payable total, the base price, each deduction
 * (purchased content, special discount, coupon, coins, points) and the usable and unusable
 * coupons. Fields marked SerializedName are filled from differently named JSON keys, the rest from
 * keys equal to their names. The cart screen reads only the total and the special discount. The
 * settlement screen shows the breakdown and sends the id, totals, ids and deductions back when the
 * order is submitted.
 */
package com.quavonex.purchase.ui.cart.settlement;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CartSettlement {

    private int id;

    /**
     * amountPayable is the figure shown as the final price and sent as the order total.
     */
    @SerializedName("amountPayable")
    private double totalPrice;

    @SerializedName("price")
    private double price;

    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent;

    @SerializedName("reductionPrice")
    private double specialDiscount;

    @SerializedName("silver")
    private double coinAmount;

    private double balance;

    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;

    @SerializedName("integral")
    private double pointsAmount;

    private String commodityIds;

    private String campaignIds;

    private List<GoodsItem> list;

    @SerializedName("usableCoupon")
    private List<CouponItem> availableCouponList;

    @SerializedName("unusableCoupon")
    private List<CouponItem> unavailableCouponList;

    public int getId() {
        return id;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getBalance() {
        return balance;
    }

    public double getDeductedFromPurchasedContent() {
        return deductedFromPurchasedContent;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }

    public double getPointsAmount() {
        return pointsAmount;
    }

    public String getCommodityIds() {
        return commodityIds;
    }

    public String getCampaignIds() {
        return campaignIds;
    }

    public List<GoodsItem> getList() {
        return list;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    /**
     * A missing coupon list is replaced with an empty one and kept, so callers can use isEmpty or
     * size without a null check; the unusable list works the same way.
     */
    public List<CouponItem> getAvailableCouponList() {
        if (availableCouponList == null) {
            availableCouponList = new ArrayList<>();
        }
        return availableCouponList;
    }

    public List<CouponItem> getUnavailableCouponList() {
        if (unavailableCouponList == null) {
            unavailableCouponList = new ArrayList<>();
        }
        return unavailableCouponList;
    }
}
