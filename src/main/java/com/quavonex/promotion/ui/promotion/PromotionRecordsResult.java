/*
 * Gson fills count and the records array separately; count is read independently of list, so the
 * two need not agree in size, and list may be null.
 */
package com.quavonex.promotion.ui.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推广的用户分页，count 为推广用户总数
 */
public class PromotionRecordsResult {

    private int count;
    @SerializedName("records")
    private List<PromotionUser> list;

    public int getCount() {
        return count;
    }

    public List<PromotionUser> getList() {
        return list;
    }
}
