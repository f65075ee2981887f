/*
 * Gson model for a group-buy order summary: course details, a price breakdown, point and balance
 * figures, and the usable and unusable coupon lists. @SerializedName maps each JSON key onto a
 * field whose name differs from it, while balance and campaignIds are matched by their own names.
 * Numeric fields missing from the JSON stay 0 and object fields stay null. That is why the three
 * list getters substitute an empty list.
 */
package com.quavonex.purchase.ui.groupbuy;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.network.CourseContent;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyOrder {

    private double balance;
    @SerializedName("size")
    private int purchasedContentCount;
    @SerializedName("bondedIntegral")
    private double deductedFromPoints;
    @SerializedName("amountPayable")
    private double finalPrice;
    @SerializedName("includeVos")
    private List<CourseContent> contentList;

    @SerializedName("usableCoupon")
    private List<CouponItem> availableCouponList;
    @SerializedName("unusableCoupon")
    private List<CouponItem> unavailableCouponList;

    private String campaignIds;
    @SerializedName("url")
    private String courseCover;
    @SerializedName("name")
    private String courseName;
    @SerializedName("commodityId")
    private int itemId;
    @SerializedName("originalPrice")
    private double originalPrice;
    @SerializedName("price")
    private double currentPrice;
    @SerializedName("integral")
    private double pointsAmount;
    @SerializedName("deductionPrice")
    private double pointsDeductibleAmount;
    @SerializedName("reductionPrice")
    private double specialDiscount;
    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;
    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent;


    public int getItemId() {
        return itemId;
    }

    /**
     * Unlike the list getters, this one, getCourseName and getCourseCover return null when the key
     * was missing.
     */
    public String getCampaignIds() {
        return campaignIds;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public double getPointsDeductibleAmount() {
        return pointsDeductibleAmount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public double getDeductedFromPurchasedContent() {
        return deductedFromPurchasedContent;
    }

    public double getDeductedFromPoints() {
        return deductedFromPoints;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getBalance() {
        return balance;
    }

    public int getPurchasedContentCount() {
        return purchasedContentCount;
    }

    public double getPointsAmount() {
        return pointsAmount;
    }

    /**
     * The new empty list is stored in the field, so later calls return the same instance and
     * anything added to it stays with this order.
     */
    public List<CourseContent> getContentList() {
        if (contentList == null) {
            contentList = new ArrayList<>();
        }
        return contentList;
    }

    public double getSpecialDiscount() {
        return specialDiscount;
    }

    public double getDeductedFromCoupon() {
        return deductedFromCoupon;
    }

    /**
     * Same lazy replacement as getContentList: callers can iterate or read the size without a null
     * test, even when the usableCoupon key is missing or null.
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
