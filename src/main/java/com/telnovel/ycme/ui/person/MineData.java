/*
 * Gson model for the profile screen response, split into user info with a nested last-studied
 * course and a feature config. The getters cover missing parts by returning 0, "", "0%" or false
 * instead of failing. The exceptions are getName and getMyCourse, which return null.
 */
package com.telnovel.ycme.ui.person;

import com.telnovel.ycme.network.model.UserClass;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineData {

    @SerializedName("userInfo")
    private Info info;

    private List<UserClass> userClass;

    @SerializedName("getFunctionalZoneConfig")
    private Config config;

    public List<UserClass> getUserClass() {
        return userClass;
    }

    public String getName() {
        return info == null ? null : info.name;
    }

    public String getAvatar() {
        if (info == null) return "";
        if (info.avatar == null) return "";
        return info.avatar;
    }

    public int getUnreadCount() {
        // Capped for display: 150 unread gives 99, and missing info gives 0.
        return info == null ? 0 : Math.min(info.unreadCount, 99);
    }

    public MyCourse getMyCourse() {
        return info == null ? null : info.myCourse;
    }

    public int getMyCourseId() {
        // Each course getter checks getMyCourse first, so a response with no course never
        // dereferences null.
        if (getMyCourse() == null) return 0;
        return getMyCourse().id;
    }

    public String getCourseCover() {
        if (getMyCourse() == null) return "";
        return getMyCourse().cover;
    }

    public String getCourseTitle() {
        if (getMyCourse() == null) return "";
        return getMyCourse().title;
    }

    public String getCourseProgress() {
        if (getMyCourse() == null) return "0%";
        return getMyCourse().progress;
    }

    public boolean isCoursePack() {
        if (getMyCourse() == null) return false;
        // Any type other than 1 counts as a course pack, so 0 and 2 both return true.
        return getMyCourse().type != 1;
    }

    public boolean isLiveCourse() {
        if (getMyCourse() == null) return false;
        // In the same way, any playType other than 1 is treated as live.
        return getMyCourse().playType != 1;
    }

    public boolean showPromotion() {
        // Only the exact value 1 turns promotion on; a missing config turns it off.
        return config != null && config.openDistribution == 1;
    }

    /**
     * Gson fills these fields by reflection using the serialized names; only some of them have
     * getters in the outer class.
     */
    public static class Info {
        @SerializedName("myCourseVo")
        private MyCourse myCourse;

        @SerializedName("name")
        private String name;

        private int unreadCount;

        @SerializedName("myCourseCount")
        private int courseCount;

        @SerializedName("studyDays")
        private int dayCount;

        @SerializedName("studyHours")
        private float hourCount;

        @SerializedName("pic")
        private String avatar;

        @SerializedName("myPoint")
        private double points;

        private int identityType;
    }

    public static class Config {
        private int openDistribution;
    }

    static class MyCourse {
        @SerializedName("url")
        private String cover;

        @SerializedName("name")
        private String title;

        @SerializedName("progressBar")
        private String progress;

        private int playType;

        private int type;

        private int id;
    }
}
