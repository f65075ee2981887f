/*
 * Gson target for one page of balance records: balance and avatar map by field name, and the JSON
 * key "records" fills list. Keys absent from the JSON leave 0 or null.
 */
package com.quavonex.account.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.account.ui.balance.BalanceRecordBean;

import java.util.List;

/**
 * 积分记录分页，附带当前积分余额和用户头像
 */
public class BalanceRecordsResult {

    private int balance;
    private String avatar;
    @SerializedName("records")
    private List<BalanceRecordBean> list;

    public int getBalance() {
        return balance;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<BalanceRecordBean> getList() {
        return list;
    }
}
