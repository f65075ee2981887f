/*
 * Name and avatar of one member; GroupBuyRemainAdapter treats a null name alone as an empty slot.
 */
package com.quavonex.purchase.ui.groupbuy;

/**
 * 拼团成员；空对象表示尚未有人的名额
 */
public class GroupBuyMember {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
