/*
 * Holds the server's settlement quote for buying one course, mapped by Gson, with @SerializedName
 * translating the JSON keys. Fields without an annotation use their own names as keys. Every field
 * is read-only through getters. The three list getters replace a missing JSON array with an empty
 * list stored back into the field, so callers can use size() or isEmpty() without null checks.
 */
package com.quavonex.purchase.ui.settlement;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.network.CourseContent;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class CourseSettlement {
    @SerializedName("name")
    private String courseName;

    private String sectionName;

    @SerializedName("url")
    private String courseCover;

    /**
     * Boxed, so an absent value stays null; the primitive doubles default to 0 instead.
     */
    private Double vipPrice;

    /**
     * 积分抵扣金额
     */
    @SerializedName("deductionPrice")
    private double pointsDeductibleAmount;

    @SerializedName("originalPrice")
    private double originalPrice;

    @SerializedName("price")
    private double currentPrice;

    /**
     * 已购课程抵扣
     */
    @SerializedName("buyPrice")
    private double deductedFromPurchasedContent;

    /**
     * 积分抵扣
     */
    @SerializedName("bondedIntegral")
    private double deductedFromPoints;

    /**
     * 应付款金额
     */
    @SerializedName("amountPayable")
    private double finalPrice;

    /**
     * 余额
     */
    private double balance;

    /**
     * 已购课程数量
     */
    @SerializedName("size")
    private int purchasedContentCount;

    /**
     * The settlement screen shows this as the points usable and sends it as the points deduction
     * when the points switch is on.
     */
    @SerializedName("integral")
    private double pointsAmount;

    /**
     * 用户积分
     */
    @SerializedName("userInte")
    private double pointsBalance;

    /**
     * Read from the JSON key silver.
     */
    @SerializedName("silver")
    private double coinAmount;

    /**
     * Content items bundled with the course, from the JSON key includeVos.
     */
    @SerializedName("includeVos")
    private List<CourseContent> contentList;

    /**
     * 特殊优惠
     */
    @SerializedName("reductionPrice")
    private double specialDiscount;

    /**
     * 优惠券减免
     */
    @SerializedName("couponDeductionPrice")
    private double deductedFromCoupon;

    /**
     * Drives the coupon count text and the coupon picker. When this list is empty, the coupon row
     * only shows a toast.
     */
    @SerializedName("usableCoupon")
    private List<CouponItem> availableCouponList;

    /**
     * 不可用优惠券
     */
    @SerializedName("unusableCoupon")
    private List<CouponItem> unavailableCouponList;

    private String campaignIds;

    public String getCourseName() {
        return courseName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public Double getVipPrice() {
        return vipPrice;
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

    public double getPointsBalance() {
        return pointsBalance;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    /**
     * Lazily creates and keeps an empty list, so later calls return the same instance.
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

    public String getCampaignIds() {
        return campaignIds;
    }
}
