/*
 * Read-only holder of one course comment. isVip turns the numeric vipTag into a flag, so any value
 * but 1, including the default 0, means not VIP.
 */
package com.telnovel.ycme.ui.course.detail.comment;

/**
 * 课程评论，vipTag 为 1 表示评论者是 VIP
 */
public class VodCommentBean {

    private String name;
    private String avatar;
    private String content;
    private String time;
    private int vipTag;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public boolean isVip() {
        return vipTag == 1;
    }
}
