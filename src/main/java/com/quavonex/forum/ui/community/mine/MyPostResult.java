/*
 * Gson reads one page of posts from the JSON records array into list; getList returns null if that
 * array is absent.
 */
package com.quavonex.forum.ui.community.mine;

import com.google.gson.annotations.SerializedName;
import com.quavonex.forum.ui.community.PostBean;

import java.util.List;

/**
 * 我的帖子分页（type 区分我发布的与回复我的）
 */
public class MyPostResult {

    @SerializedName("records")
    private List<PostBean> list;

    public List<PostBean> getList() {
        return list;
    }
}
