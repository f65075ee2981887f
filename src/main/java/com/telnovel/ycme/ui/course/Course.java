/*
 * Describes one course as Gson fills it from JSON and derives the values the UI displays: price
 * text, course kind, and the live-state label, icon and background. Nullable text fields read back
 * as empty strings. The price falls back from discountPrice to price. The numeric liveStatus picks
 * one of three states through a mapping shared by three methods.
 */
package com.telnovel.ycme.ui.course;

import com.telnovel.ycme.R;
import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;

public class Course {
    private int id;

    @SerializedName("name")
    private String title;

    private double price;

    /**
     * Declared as a boxed Double so a missing vipPrice stays null; showVipPrice reports whether
     * one was sent.
     */
    private Double vipPrice;


    /**
     * 简介
     */
    @SerializedName("subhead")
    private String description;

    @SerializedName("url")
    private String cover;

    @SerializedName(value = "hasMarketingCampaign")
    private int discountTag;

    /**
     * When present, this value replaces price in getCurrentPrice, regardless of the discountTag
     * that hasDiscount reads.
     */
    private Double discountPrice;

    /**
     * 参与人数
     */
    @SerializedName(value = "size")
    private int participationCount;

    private int liveStatus;

    /**
     * 课程类型：2-课程包
     */
    @SerializedName("type")
    private int courseType;


    @SerializedName("playType")
    private int videoType;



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

    public double getPrice() {
        return price;
    }


    public Double getVipPrice() {
        return vipPrice;
    }

    public boolean showVipPrice() {
        return vipPrice != null;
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

    public boolean hasDiscount(){
        return discountTag == 1;
    }

    private double getCurrentPrice(){
        return discountPrice != null ? discountPrice : price;
    }

    public String getPriceString(){
        // A current price of 0 or below gives the fixed free label. For example, discountPrice 0.0
        // with price 99 still shows as free, because the discount price takes precedence.
        if (getCurrentPrice() <= 0){
            return "免费";
        } else {
            return StringUtil.formatPrice("￥%s", getCurrentPrice());
        }
    }

    public int getParticipationCount(){
        return participationCount;
    }

    /**
     * 课程包
     */
    public boolean isCoursePackage(){
        return courseType == 2;
    }

    public boolean isVod(){
        // A course package (type 2) is never VOD or live, whatever playType says. Otherwise,
        // playType 1 makes isVod true and 2 makes isLive true.
        return !isCoursePackage() && videoType == 1;
    }

    public boolean isLive(){
        return !isCoursePackage() && videoType == 2;
    }

    public boolean isReview(){
        return liveStatus == 2;
    }

    public String getLiveStateStr() {
        // liveStatus 1 and 2 each get their own label. 0 and any other value fall to the
        // not-started label, and the icon and background methods below follow the same mapping.
        if (liveStatus == 1)
            return "直播中";
        else if (liveStatus == 2)
            return "回看";
        return "未开始";
    }

    public int getLiveStateIcon() {
        if (liveStatus == 1)
            return R.drawable.ic_live_on_air;
        else if (liveStatus == 2)
            return R.drawable.ic_live_review;
        return R.drawable.ic_live_not_started;
    }

    public int getLiveStateBg() {
        if (liveStatus == 1)
            return R.drawable.live_on_air_bg;
        else if (liveStatus == 2)
            return R.drawable.live_review_bg;
        return R.drawable.live_not_started_bg;
    }
}
