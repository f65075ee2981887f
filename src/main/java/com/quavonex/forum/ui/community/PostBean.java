/*
 * Read-only holder for one community post; getters return the stored fields unchanged, and hotTag
 * is exposed only as the boolean isHot. Being Serializable, a whole post can be put into a Bundle
 * or Intent extra.
 */
package com.quavonex.forum.ui.community;

import java.io.Serializable;
import java.util.List;

/**
 * 社区帖子
 */
public class PostBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String date;
    //所属板块名称
    private String tag;
    private String userName;
    private String userAvatar;
    /**
     * Null until set; getImageList hands back this same list, so a caller that modifies it changes
     * the post.
     */
    private List<String> imageList;
    private int replyCount;
    private int collectCount;
    //是否热门：1是
    private int hotTag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getTag() {
        return tag;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    /**
     * Only 1 counts as hot; 0, the int default when unset, and any other number return false.
     */
    public boolean isHot() {
        return hotTag == 1;
    }
}
