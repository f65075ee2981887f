/*
 * Gson model for a course offered in a popup; most fields map through SerializedName, while
 * goodsType and url use their own field names. The boolean helpers only compare raw field values
 * with fixed numbers, and getLink never returns null.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import com.google.gson.annotations.SerializedName;

public class PopupCourse {
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("coverPath")
    private String cover;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("playType")
    private int playType;
    @SerializedName("type")
    private int type;
    @SerializedName("level")
    private int level;
    private int goodsType;

    private String url;


    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean jumpStore() {
        return goodsType == 50;
    }

    public boolean isCoursePack() {
        return level == 2;
    }

    public boolean isLive() {
        return playType == 2;
    }

    public int getType() {
        return type;
    }

    /**
     * Turns a missing url into an empty string, so callers need no null check.
     */
    public String getLink() {
        return url == null ? "" : url;
    }
}
