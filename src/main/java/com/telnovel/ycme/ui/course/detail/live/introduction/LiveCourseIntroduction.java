/*
 * Maps a live course's introduction JSON onto fields through Gson, using @SerializedName where the
 * JSON key differs from the field name. On top of the raw fields it derives display values. The
 * live-state label comes from type, and the payable price prefers the discount price, then the
 * original price, then 0.0. Several getters turn null text into "" so views can bind the results
 * directly.
 */
package com.telnovel.ycme.ui.course.detail.live.introduction;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class LiveCourseIntroduction extends CampaignIntroductionBean {
    @SerializedName("coverPath")
    private String courseCover;

    @SerializedName("name")
    private String courseTitle;

    @SerializedName("planDescription")
    private String courseSchedule;

    @SerializedName("originalPrice")
    private Double coursePrice;

    @SerializedName("discountPrice")
    private Double discountPrice;

    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction;

    @SerializedName("vipPrice")
    private Double vipPrice;

    @SerializedName("teachingGrade")
    private String courseScore;

    @SerializedName("teachingDuration")
    private String courseDuration;

    @SerializedName("proportion")
    private String courseProgress;

    @SerializedName("size")
    private String purchasedCount;

    @SerializedName("profilePath")
    private String lecturerAvatar;

    @SerializedName("teacherName")
    private String courseLecturer;

    @SerializedName("gradeAmount")
    private int viewCount;

    @SerializedName("payType")
    private int payType;

    private int isApply;
    private int goodsType;

    @SerializedName("introduce")
    private String courseIntroduction;

    private int liveStatus;

    private int goodsId;

    private int type;

    private int unlockType;

    /**
     * These are boxed Integers rather than ints, so a missing value stays null and callers of
     * their getters must handle null.
     */
    private Integer questionCatalogType;

    private Integer questionCatalogId;

    private int studioSetting;

    public int getStudioSetting() {
        return studioSetting;
    }

    /**
     * The label depends on type, not liveStatus: 1 gives "直播中" (live now), 2 gives "直播已结束"
     * (ended), and any other value, including the default 0, gives "等待开播" (waiting to start).
     */
    public String getLiveStateStr() {
        if (type == 1) {
            return "直播中";
        } else if (type == 2) {
            return "直播已结束";
        } else {
            return "等待开播";
        }
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public String getPurchasedCount() {
        return purchasedCount;
    }

    public String getCourseIntroduction() {
        return courseIntroduction == null ? "" : courseIntroduction;
    }

    public String getCourseSchedule() {
        return courseSchedule == null ? "" : courseSchedule;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public Integer getQuestionCatalogId() {
        return questionCatalogId;
    }

    public Integer getQuestionCatalogType() {
        return questionCatalogType;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    /**
     * Free only when a discount price exists and equals 0.0. With no discount and a null original
     * price, getCurrentPrice gives 0.0 but this still returns false. hasDiscount runs first, so
     * discountPrice is never unboxed while null.
     */
    public boolean isFree() {
        return hasDiscount() && discountPrice == 0.0;
    }

    public boolean hasApplied() {
        return isApply == 1;
    }


    //实际支付价格：有优惠价时取优惠价，否则取原价
    public double getCurrentPrice() {
        if (hasDiscount()) {
            return discountPrice;
        }
        // With discountPrice null and coursePrice 199.0 this returns 199.0, and with both null it
        // returns 0.0.
        return coursePrice == null ? 0.0 : coursePrice;
    }

    public double getOriginalPrice() {
        return coursePrice == null ? 0.0 : coursePrice;
    }

    public boolean hasDiscount() {
        return discountPrice != null;
    }

    /**
     * The Designer getters expose the lecturer fields under another name.
     */
    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    public String getDesignerName() {
        return courseLecturer;
    }

    /**
     * Concatenating with "" turns a null courseScore into the text "null".
     */
    public String getDesignerCourseScore() {
        return "" + courseScore;
    }

    public int getDesignerViewCount() {
        return viewCount;
    }

    public String getDesignerCourseDuration() {
        return courseDuration;
    }

    public String getDesignerIntroduction() {
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }
}
