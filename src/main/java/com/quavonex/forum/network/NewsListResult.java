/*
 * Gson reads the JSON records array into list; getList returns it, or null when records is
 * missing.
 */
package com.quavonex.forum.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.forum.ui.news.NewsBean;

import java.util.List;

/**
 * 资讯分页
 */
public class NewsListResult {

    @SerializedName("records")
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }
}
