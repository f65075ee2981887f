/*
 * Read-only, Serializable holder for one news item; getters return the stored fields as they are,
 * so missing strings stay null and readingCount defaults to 0.
 */
package com.quavonex.forum.ui.news;

import java.io.Serializable;

/**
 * 资讯，content 为富文本
 */
public class NewsBean implements Serializable {

    private String title;
    private String cover;
    private String content;
    private String time;
    private int readingCount;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getReadingCount() {
        return readingCount;
    }
}
