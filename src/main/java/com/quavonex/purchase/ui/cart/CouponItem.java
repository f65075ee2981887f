/*
 * A coupon record read by Gson, with several JSON keys mapped onto differently named fields.
 * Display getters derive their text from type, status and threshold rather than from the stored
 * name and terms. Type 2 marks a discount coupon. Status 0 to 3 select fixed labels, and any other
 * value falls back to the claim label. Two coupons are equal exactly when their ids match.
 */
package com.quavonex.purchase.ui.cart;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;

import java.io.Serializable;

public class CouponItem implements Serializable {
    private int id;
    private int couponId;
    @SerializedName("denominations")
    private double denominations;
    //使用门槛
    @SerializedName("condition")
    private double amountThreshold;
    private String name;
    private String terms;
    //有效期
    @SerializedName("indate")
    private String validityPeriod;
    @SerializedName("couponType")
    private int type;//2：折扣券
    @SerializedName("instruction")
    private String rule;
    @SerializedName("usingStatus")
    private int status;//2：已过期，3：已领取

    private boolean isSelected;

    private boolean enable;

    @SerializedName("discount")
    private double discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    /**
     * Ignores the name field: returns 折扣券 when type is 2 and 满减券 for every other type.
     */
    public String getName() {
        if (isDiscount()) {
            return "折扣券";
        }
        return "满减券";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Ignores the terms field: a threshold of 0 or less yields the no-threshold text, and
     * otherwise the threshold, for example 100, is formatted into the "满%s可使用" pattern.
     */
    public String getTerms() {
        if (this.amountThreshold <= 0) {
            return "无金额门槛";
        }
        return StringUtil.formatPrice("满%s可使用", this.amountThreshold);
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Discount coupons report their discount value; all other types report the denominations face
     * value.
     */
    public double getAmount() {
        if (isDiscount()) {
            return discount;
        }
        return denominations;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 3 is the claimed state; GetCouponBottomSheet sets it after a successful claim.
     */
    public boolean isAlreadyHave() {
        return status == 3;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Ignores the enable field; status 0, 3 or 4 counts as usable.
     */
    public boolean isEnable() {
        return status == 0 || status == 3 || status == 4;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isDiscount() {
        return type == 2;
    }

    public boolean isOutOfDate() {
        return status == 2;
    }

    /**
     * Shareable only in status 0 or 3, so status 4 is usable but not shareable.
     */
    public boolean canShare() {
        return status == 0 || status == 3;
    }

    /**
     * Status 4 and any unknown status fall through to the default claim label.
     */
    public String getStatusStr() {
        switch (status) {
            case 0:
                return "立即使用";
            case 1:
                return "已使用";
            case 2:
                return "已过期";
            case 3:
                return "已领取";
        }
        return "立即领取";
    }

    @Override
    public boolean equals(Object obj) {
        // Only id is compared; couponId, status and type do not affect equality.
        if (!(obj instanceof CouponItem)) {
            return false;
        }
        CouponItem couponItem = (CouponItem) obj;
        if (couponItem.getId() == id) {
            return true;
        }
        return false;
    }
}
