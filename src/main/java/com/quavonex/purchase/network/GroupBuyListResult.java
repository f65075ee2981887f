/*
 * One page of open group buys, which Gson reads from the JSON key records.
 */
package com.quavonex.purchase.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在拼的团分页
 */
public class GroupBuyListResult {

    @SerializedName("records")
    private List<GroupBuyItem> list;

    public List<GroupBuyItem> getList() {
        // With records absent this returns a new empty list on each call, so items added to it are
        // not kept.
        return list == null ? new ArrayList<>() : list;
    }
}
