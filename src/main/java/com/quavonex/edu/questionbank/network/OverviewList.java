/*
 * Carries a numeric type code and an item list, both filled from outside; type reads 0 and list
 * null until set.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.OverviewListItem;

import java.util.List;

/**
 * 题库首页底部列表：type 1 练习记录，2 收藏
 */
public class OverviewList {

    private int type;
    private List<OverviewListItem> list;

    public int getType() {
        return type;
    }

    public List<OverviewListItem> getList() {
        return list;
    }
}
