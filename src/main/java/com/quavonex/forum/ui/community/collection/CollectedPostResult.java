/*
 * Gson fills list from the JSON records array of one page of collected posts; getList returns null
 * when records is absent.
 */
package com.quavonex.forum.ui.community.collection;

import com.google.gson.annotations.SerializedName;
import com.quavonex.forum.ui.community.PostBean;

import java.util.List;

/**
 * 我收藏的帖子分页
 */
public class CollectedPostResult {

    @SerializedName("records")
    private List<PostBean> list;

    public List<PostBean> getList() {
        return list;
    }
}
