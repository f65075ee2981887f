/*
 * Holds one earlier question, filled by Gson from JSON; recordId, questionTitle and
 * questionDescription map onto id, title and content, and the other fields match by name. It is
 * Serializable so a list of these can travel in an Intent extra to SubmitHistoryActivity.
 */
package com.telnovel.ycme.ui.consult.book;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitHistory implements Serializable {
    @SerializedName("recordId")
    private int id;//提问id
    @SerializedName("questionTitle")
    private String title;//问题标题
    @SerializedName("questionDescription")
    private String content;//问题内容

    private String statusInfo;//状态信息
    private String createTime;//创建时间
    private int counselType;//咨询方式

    /**
     * MyBookHistoryAdapter picks its status layout by whether this is 0.
     */
    private int isAnswered;//是否回答

    public int getId() {
        return id;
    }

    public int getCounselType() {
        return counselType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsAnswered() {
        return isAnswered;
    }
}
