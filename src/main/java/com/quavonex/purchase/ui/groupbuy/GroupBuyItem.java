/*
 * One open group from the list response, read-only; groupScale and remainCount are raw counts with
 * no check that remainCount stays within groupScale.
 */
package com.quavonex.purchase.ui.groupbuy;

/**
 * 一个正在拼的团：团长、成团人数及还差人数
 */
public class GroupBuyItem {

    private int id;
    private String leaderName;
    private String leaderAvatar;
    private int groupScale;
    private int remainCount;

    public int getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public int getGroupScale() {
        return groupScale;
    }

    public int getRemainCount() {
        return remainCount;
    }
}
