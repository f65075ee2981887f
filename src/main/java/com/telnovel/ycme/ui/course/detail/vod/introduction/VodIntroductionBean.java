/*
 * Holds the introduction data of an on-demand course and fills the price and lecturer contract of
 * CampaignIntroductionBean. Gson's SerializedName maps the server's JSON keys onto these fields.
 * Getters whose text goes to rich-text views or image loading turn null into an empty string, so
 * callers can render without checks. Price getters turn a missing original price into 0 and prefer
 * the discount price whenever one is present.
 */
package com.telnovel.ycme.ui.course.detail.vod.introduction;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.CampaignIntroductionBean;

public class VodIntroductionBean extends CampaignIntroductionBean {

    /**
     * With no annotation, these fields are matched by their own names under Gson's default naming.
     */
    private int goodsId;
    @SerializedName("name")
    private String courseTitle;
    /**
     * Boxed Double, so a missing price stays null instead of 0; getOriginalPrice and
     * getCurrentPrice rely on that to tell absent from zero.
     */
    @SerializedName("originalPrice")
    private Double coursePrice;
    /**
     * Only its presence matters to hasDiscount; its value is never compared with the original
     * price.
     */
    @SerializedName("discountPrice")
    private Double discountPrice;
    @SerializedName("plan")
    private String courseSchedule;
    @SerializedName("introduce")
    private String courseIntroduction;
    @SerializedName("coverPath")
    private String courseCover;
    @SerializedName("teachingGrade")
    private String courseScore;
    @SerializedName("teacherName")
    private String courseLecturer;
    @SerializedName("profilePath")
    private String lecturerAvatar;
    @SerializedName("teacherIntroduce")
    private String lecturerIntroduction;
    @SerializedName("teachingDuration")
    private String courseDuration;
    @SerializedName("gradeAmount")
    private int teacherCourseViewCount;
    @SerializedName("playCount")
    private int viewCount;
    @SerializedName("vipPrice")
    private Double vipPrice;
    @SerializedName("payType")
    private int payType;
    @SerializedName("unlockSize")
    private String purchasedCount;
    private int goodsType;
    private int unlockType;
    /**
     * Boxed Integer, so a missing catalog stays null rather than reading as 0.
     */
    private Integer questionCatalogId;
    private Integer questionCatalogType;

    public Double getVipPrice() {
        return vipPrice;
    }

    public String getCourseTitle() {
        return courseTitle;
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

    @Override
    public double getCurrentPrice() {
        if (hasDiscount()) {
            return discountPrice;
        }
        return (coursePrice == null) ? 0 : coursePrice;
    }

    @Override
    public double getOriginalPrice() {
        return (coursePrice == null) ? 0 : coursePrice;
    }

    @Override
    public boolean hasDiscount() {
        return discountPrice != null;
    }


    /**
     * The designer getters read the same teacher fields as the lecturer getters; getDesignerName
     * and getLecturerName return the same value.
     */
    public String getDesignerAvatar() {
        return lecturerAvatar == null ? "" : lecturerAvatar;
    }

    public String getDesignerName() {
        return courseLecturer;
    }

    public String getDesignerCourseScore() {
        return "" + courseScore;
    }

    public int getDesignerViewCount() {
        return teacherCourseViewCount;
    }

    public String getDesignerCourseDuration() {
        return courseDuration;
    }

    public String getDesignerIntroduction() {
        return lecturerIntroduction == null ? "" : lecturerIntroduction;
    }

    @Override
    public String getLecturerName() {
        return courseLecturer;
    }
}
