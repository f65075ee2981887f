/*
 * Gson-mapped response for a package introduction, mapping server keys such as teachingGrade, name
 * and originalPrice onto course-oriented fields and exposing them through the designer and price
 * accessors of CampaignIntroductionBean. Several string getters turn null into an empty string so
 * callers such as RichText and Glide get non-null input, and the price getters fall back to 0 when
 * no price is set.
 */
package com.telnovel.ycme.ui.course.detail.pack.introduction;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class PackageCourseIntroductionBean extends CampaignIntroductionBean {
    @SerializedName("teachingGrade")
    private String courseScore;

    @SerializedName("gradeAmount")
    private int viewCount;

    @SerializedName("unlockSize")
    private String purchasedCount;

    @SerializedName("teachingDuration")
    private String courseDuration;

    @SerializedName("name")
    private String courseTitle;

    @SerializedName("coverPath")
    private String courseCover;

    @SerializedName("teacherName")
    private String courseLecturer;

    @SerializedName("originalPrice")
    private Double coursePrice;

    @SerializedName("profilePath")
    private String lecturerAvatar;

    @SerializedName("discountPrice")
    private Double discountPrice;

    @SerializedName("vipPrice")
    private Double vipPrice;

    @SerializedName("introduce")
    private String courseIntroduction;

    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction;

    @SerializedName("plan")
    private String courseSchedule;

    /**
     * These three have no SerializedName, so Gson fills them from JSON keys that match the field
     * names.
     */
    private int goodsId;

    private int goodsType;

    private int unlockType;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseLecturer() {
        return courseLecturer;
    }

    public Double getCoursePrice() {
        return coursePrice;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public String getPurchasedCount() {
        return purchasedCount;
    }

    public String getCourseCover() {
        return courseCover == null ? "" : courseCover;
    }

    public String getCourseIntroduction() {
        return courseIntroduction == null ? "" : courseIntroduction;
    }

    public String getCourseSchedule() {
        return courseSchedule == null ? "" : courseSchedule;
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

    @Override
    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    /**
     * Returns the same teacherName value as getCourseLecturer; the fragment uses this one to
     * decide whether to show the lecturer line.
     */
    @Override
    public String getDesignerName() {
        return courseLecturer;
    }

    @Override
    public String getDesignerCourseScore() {
        return "" + courseScore;
    }

    @Override
    public int getDesignerViewCount() {
        return viewCount;
    }

    @Override
    public String getDesignerCourseDuration() {
        return courseDuration;
    }

    @Override
    public String getDesignerIntroduction() {
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }

    /**
     * A discount counts as present whenever discountPrice is non-null, including a value of 0.
     */
    @Override
    public boolean hasDiscountPrice() {
        return discountPrice != null;
    }

    @Override
    public double getOriginalPrice() {
        return coursePrice == null ? 0 : coursePrice;
    }

    /**
     * Example: discountPrice 59.0 and originalPrice 99.0 give 59.0; with no discount and
     * originalPrice 99.0 the result is 99.0; with both missing it is 0. Unboxing discountPrice is
     * reached only after the null check.
     */
    @Override
    public double getCurrentPrice() {
        return hasDiscountPrice() ? discountPrice : (coursePrice == null ? 0 : coursePrice);
    }
}
