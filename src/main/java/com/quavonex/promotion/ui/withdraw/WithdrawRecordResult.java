/*
 * Gson model of one records page. The JSON array records fills list, which
 * WithdrawRecordsViewModel posts to the records screen.
 */
package com.quavonex.promotion.ui.withdraw;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawRecordResult {
    @SerializedName("records")
    private List<WithdrawRecord> list;

    public List<WithdrawRecord> getList() {
        return list;
    }

    public void setList(List<WithdrawRecord> list) {
        this.list = list;
    }
}
