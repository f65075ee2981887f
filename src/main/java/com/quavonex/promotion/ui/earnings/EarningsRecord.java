/*
 * Holds one earnings entry parsed by Gson: a rebate amount, its description, creation time, a
 * subordinate's phone and a title. The description, time and phone getters return an empty string
 * instead of null.
 */
package com.quavonex.promotion.ui.earnings;

import com.google.gson.annotations.SerializedName;

public class EarningsRecord {
    private String subordinatePhone;
    @SerializedName("description")
    private String description;
    @SerializedName("rebates")
    private double amount;
    @SerializedName("createTime")
    private String time;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description == null?"":description;
    }

    public String getTime() {
        return time == null?"":time;
    }

    /**
     * Package-private, so only classes in this package read it. A missing rebate keeps the double
     * default of 0.
     */
    double getAmount() {
        return amount;
    }

    public String getMobile() {
        return subordinatePhone == null?"":subordinatePhone;
    }
}
