/*
 * Holds the full details of one consultation as Gson fills it from JSON: subject and book names,
 * page number, text, image paths and several 0/1 status flags. The int flags stay raw and are read
 * through boolean helpers that treat only 1 as true. The type field also selects the category
 * label.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultDetail {

    /**
     * This field has no SerializedName, so it is filled from a JSON key named id.
     */
    private int id;

    @SerializedName("majorName")
    private String projectName;

    @SerializedName("material")
    private String bookName;

    @SerializedName("pageNo")
    private int pageIndex;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String content;

    @SerializedName("picPathList")
    private List<String> imageList;

    @SerializedName("createTime")
    private String time;

    @SerializedName("statusInfo")
    private String replyStateText;

    /**
     * 是否被回复
     */
    @SerializedName("isAnswered")
    private int answeredTag;

    /**
     * 是否被分配提问
     */
    @SerializedName("isAtThePost")
    private int consultDistributedTag;

    /**
     * 是否关闭
     */
    @SerializedName("isClose")
    private int closedTag;

    @SerializedName("consultType")
    private int type;

    @SerializedName("iconPath")
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBookName() {
        return bookName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getTime() {
        return time;
    }

    public String getReplyStateText() {
        return replyStateText;
    }

    public int getAnsweredTag() {
        return answeredTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Uses the same rule as hasReplied: answeredTag 1 gives the first color, and any other value
     * gives grey.
     */
    public int getReplyStateTextColor(){
        if (answeredTag == 1)
            return Color.parseColor("#FF6F43");
        return Color.parseColor("#999999");
    }

    public String getCategory(){
        // type 1 yields the first fixed label. Every other value, including the 0 left by a
        // missing key, yields the second label. isBook applies the same test.
        return type == 1 ? "图书纠错" : "专业答疑";
    }

    public boolean isBook(){
        return type == 1;
    }

    public boolean isClosed() {
        return closedTag == 1;
    }

    public boolean hasReplied(){
        return  answeredTag == 1;
    }

    public boolean hasConsultDistributed(){
        return  consultDistributedTag == 1;
    }

}
