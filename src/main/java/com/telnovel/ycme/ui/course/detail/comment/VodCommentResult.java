/*
 * Gson model for one page of comments: the JSON field records fills list, which stays null if that
 * field is absent.
 */
package com.telnovel.ycme.ui.course.detail.comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodCommentResult {
    @SerializedName("records")
    private List<VodCommentBean> list;

    public List<VodCommentBean> getList() {
        return list;
    }

    public void setList(List<VodCommentBean> list) {
        this.list = list;
    }
}
