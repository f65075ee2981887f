/*
 * Gson model of one live course that also turns its raw fields into display values. Text getters
 * replace null with an empty string, and the price getters choose and format the shown price. The
 * type code picks the state label, icon and background.
 */
package com.telnovel.ycme.ui.live;

import com.telnovel.ycme.R;
import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;

import java.util.Locale;

public class LiveCourse {

    private int id;
    @SerializedName(value = "name")
    private String title;
    @SerializedName(value = "subhead")
    private String description;
    @SerializedName(value = "coverPath")
    private String cover; // 封面图
    @SerializedName(value = "type")
    private int type; // 1：直播中，2：回看，其他：未开始
    @SerializedName(value = "hasMarketingCampaign")
    private int discountTag;
    private String startTime; // 直播时间
    private double price; // 价格
    /**
     * Null when there is no discount, in which case price is used.
     */
    private Double discountPrice; // 优惠价
    private Double vipPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public boolean hasDiscount() {
        return discountTag == 1;
    }

    /**
     * A discountPrice that is present wins even if it is zero, so price 30 with discountPrice 0
     * shows as free.
     */
    private double getCurrentPrice() {
        return discountPrice != null ? discountPrice : price;
    }

    public String getPriceString() {
        // Zero or negative prices read as free; any other value goes through
        // StringUtil.formatPrice with the ￥%s pattern.
        if (getCurrentPrice() <= 0) {
            return "免费";
        }
        return StringUtil.formatPrice("￥%s", getCurrentPrice());
    }

    /**
     * A null vipPrice means no VIP price is shown, so getVipPrice may return null.
     */
    public boolean showVipPrice() {
        return vipPrice != null;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public String getLiveTime() {
        if (startTime == null) return "";
        return String.format(Locale.CHINA, "直播时间：%s", startTime);
    }

    public boolean isReview() {
        return type == 2;
    }

    /**
     * These three methods share one mapping: 1 is live now, 2 is review, and anything else,
     * including the default 0, is not started.
     */
    public String getLiveStateStr() {
        if (type == 1) return "直播中";
        if (type == 2) return "回看";
        return "未开始";
    }

    public int getLiveStateIcon() {
        if (type == 1) return R.drawable.ic_live_on_air;
        if (type == 2) return R.drawable.ic_live_review;
        return R.drawable.ic_live_not_started;
    }

    public int getLiveStateBg() {
        if (type == 1) return R.drawable.live_on_air_bg;
        if (type == 2) return R.drawable.live_review_bg;
        return R.drawable.live_not_started_bg;
    }
}
