/*
 * Gson model for one points record that maps the JSON keys title, date and inte, and formats the
 * points change as a signed string.
 */
package com.quavonex.account.ui.balance;

import com.google.gson.annotations.SerializedName;

public class BalanceRecordBean {
    private int type;

    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("inte")
    private int count;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    /**
     * Adds "+" only when count is zero or positive, because negatives already carry "-". For
     * example, 5 gives "+5", -3 gives "-3" and 0 gives "+0".
     */
    public String getAmount(){
        return (count<0?"":"+") +count;
    }
}
