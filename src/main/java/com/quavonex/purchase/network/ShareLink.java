/*
 * Share payload with a title, content, link and image URL; it has getters only, so it is
 * read-only, and nothing here checks the values.
 */
package com.quavonex.purchase.network;

/**
 * 分享内容（优惠券、拼团）
 */
public class ShareLink {

    private String title;
    private String content;
    private String link;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
