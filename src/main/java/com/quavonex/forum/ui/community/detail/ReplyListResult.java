/*
 * Gson maps the records array of one reply page onto list, null if absent.
 */
package com.quavonex.forum.ui.community.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 帖子回复分页
 */
public class ReplyListResult {

    @SerializedName("records")
    private List<ReplyBean> list;

    public List<ReplyBean> getList() {
        return list;
    }
}
