/*
 * Gson maps the records array of a post page onto list; getList returns null if it is absent.
 */
package com.quavonex.forum.ui.community;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 社区首页帖子分页
 */
public class CommunityData {

    @SerializedName("records")
    private List<PostBean> list;

    public List<PostBean> getList() {
        return list;
    }
}
