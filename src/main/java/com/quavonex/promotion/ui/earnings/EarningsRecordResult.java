/*
 * Wraps one page of earnings records, which Gson reads from the "records" field; the list stays
 * null if that field is absent.
 */
package com.quavonex.promotion.ui.earnings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarningsRecordResult {
    @SerializedName("records")
    private List<EarningsRecord> list;

    public List<EarningsRecord> getList() {
        return list;
    }

    public void setList(List<EarningsRecord> list) {
        this.list = list;
    }
}
