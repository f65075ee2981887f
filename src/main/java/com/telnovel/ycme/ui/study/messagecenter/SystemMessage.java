/*
 * A system message that a list can mark as read and select. status and isSelected are its only
 * mutable state. isUnread tests for status 0, so setStatus(1) makes the message read. Being
 * Serializable, the whole message can be placed in an Intent or Bundle.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import java.io.Serializable;

/**
 * 系统消息。status：0 未读，1 已读；type：1 课程（playType 1 点播，2 直播），2 套餐课程，其他打开 webUrl；
 * jumpId 为跳转目标的 id
 */
public class SystemMessage implements Serializable {

    private int id;
    private String title;
    private String content;
    private String time;
    private int status;
    private int type;
    private int playType;
    private int jumpId;
    private String webUrl;
    /**
     * Starts false. In the code it changes only through setSelected, and isUnread and the other
     * getters do not depend on it.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUnread() {
        return status == 0;
    }

    public int getType() {
        return type;
    }

    public int getPlayType() {
        return playType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
