/*
 * Base class for course introductions. Subclasses supply prices and designer details, while the
 * shared campaign list and coupon flag decide whether the campaign area and the introduction price
 * appear. getMarketingCampaign never returns null, so every check here treats a missing list as
 * empty.
 */
package com.quavonex.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带营销活动的课程简介（点播、直播、套餐课程简介的父类）
 */
public abstract class CampaignIntroductionBean {

    //是否有可领取的优惠券：1有
    private int couponTag;
    private List<MarketingCampaign> marketingCampaign;

    public int getCouponTag() {
        return couponTag;
    }

    /**
     * 返回的是 ArrayList，可直接作为 Serializable 传递
     */
    public List<MarketingCampaign> getMarketingCampaign() {
        if (marketingCampaign == null) {
            marketingCampaign = new ArrayList<>();
        }
        return marketingCampaign;
    }

    public boolean hasCampaign() {
        // The coupon flag alone is enough: couponTag 1 with no campaigns still returns true.
        return couponTag == 1 || !getMarketingCampaign().isEmpty();
    }

    public boolean hasGroupBuy() {
        for (MarketingCampaign campaign : getMarketingCampaign()) {
            if (campaign.isGroupBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拼团或已开始的限时折扣由活动区显示价格，此时简介不再显示价格
     */
    public boolean showIntroductionPrice() {
        for (MarketingCampaign campaign : getMarketingCampaign()) {
            // One group buy, or one time-limited discount whose start has passed, hides the price;
            // a discount that has not yet started leaves it shown.
            if (campaign.isGroupBuy() || (campaign.isTimeLimitedDiscount() && campaign.campaignStarted())) {
                return false;
            }
        }
        return true;
    }

    public abstract double getCurrentPrice();

    public abstract double getOriginalPrice();

    /**
     * Default answers with no discount, for subclasses to override.
     */
    public boolean hasDiscount() {
        return false;
    }

    public boolean hasDiscountPrice() {
        return false;
    }

    public String getLecturerName() {
        // Returns the designer's name unless a subclass overrides this.
        return getDesignerName();
    }

    public abstract String getDesignerAvatar();

    public abstract String getDesignerName();

    public abstract String getDesignerCourseScore();

    public abstract int getDesignerViewCount();

    public abstract String getDesignerCourseDuration();

    public abstract String getDesignerIntroduction();
}
