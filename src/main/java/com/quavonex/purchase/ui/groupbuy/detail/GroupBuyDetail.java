/*
 * Group-buy detail read from a response. The is and has methods turn the raw int codes into
 * booleans, so callers never compare status or joinedTag themselves. getMemberList replaces a
 * missing list with an empty one that it stores.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情。status：1 拼团中，2 拼团失败，3 拼团成功（与订单中拼团状态一致）；
 * goodsType：1 点播课，2 直播课，3 套餐课程
 */
public class GroupBuyDetail {

    private int groupId;
    private int status;
    //当前用户是否已参团：1是
    private int joinedTag;
    //团长的用户 id
    private String groupLeader;
    private int groupScale;
    private int remainCount;
    private String endTime;
    private int goodsId;
    private int goodsType;
    private String goodsName;
    private String goodsCover;
    private double goodsPrice;
    /**
     * Raw int kept as received; this class attaches no meaning to it.
     */
    private int usePointsTag;
    private List<GroupBuyMember> memberList;

    public int getGroupId() {
        return groupId;
    }

    /**
     * At most one of the three status checks is true; a code outside 1 to 3, including the default
     * 0, makes all three false.
     */
    public boolean isGrouping() {
        return status == 1;
    }

    public boolean isGroupFail() {
        return status == 2;
    }

    public boolean isGroupSuccess() {
        return status == 3;
    }

    /**
     * Any value but 1, including the default 0 when the field is absent, counts as not joined.
     */
    public boolean hasJoined() {
        return joinedTag == 1;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public int getGroupScale() {
        return groupScale;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getUsePointsTag() {
        return usePointsTag;
    }

    public List<GroupBuyMember> getMemberList() {
        // The empty list is stored, so later calls return the same object and anything added to it
        // is kept.
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        return memberList;
    }
}
