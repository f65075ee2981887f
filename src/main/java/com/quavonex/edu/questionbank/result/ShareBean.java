/*
 * Four string fields read through getters; nothing in the class sets them, so each getter returns
 * null until they are filled.
 */
package com.quavonex.edu.questionbank.result;

/**
 * 分享解锁章节的分享内容
 */
public class ShareBean {

    private String title;
    private String content;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
