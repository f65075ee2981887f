/*
 * Holds one entry of a question list as Gson fills it from JSON, with each field's JSON key set by
 * its SerializedName. Besides plain getters, it turns the numeric answered flag into a boolean and
 * into a color for the reply status text.
 */
package com.telnovel.ycme.ui.consult.questionlib;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class QuestionItem {

    @SerializedName("recordId")
    private int id;

    @SerializedName("iconPath")
    private String iconUrl;

    @SerializedName("questionType")
    private String category;

    @SerializedName("questionTitle")
    private String title;

    @SerializedName("questionDescription")
    private String content;

    @SerializedName("createTime")
    private String date;

    @SerializedName("statusInfo")
    private String replyText;

    /**
     * 是否被回复
     */
    @SerializedName("isAnswered")
    private int answeredTag;

    @SerializedName("counselType")
    private int type;

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getReplyText() {
        return replyText;
    }

    public int getAnsweredTag() {
        return answeredTag;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the value 1 counts as replied. 0, which is also what an absent key leaves, and any
     * other number count as not replied.
     */
    public boolean hasReplied(){
        return  answeredTag == 1;
    }

    /**
     * Chooses the color from hasReplied: the first color for replied items, grey for every other
     * item.
     */
    public int getReplyTextColor() {
        if (hasReplied())
            return Color.parseColor("#FF6F43");
        return Color.parseColor("#999999");
    }

}
