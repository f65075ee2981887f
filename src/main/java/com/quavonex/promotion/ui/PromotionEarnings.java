/*
 * Gson model for the earnings summary: the remaining balance, the distribution level and the
 * lifetime total, each read from its SerializedName key.
 */
package com.quavonex.promotion.ui;

import com.google.gson.annotations.SerializedName;

public class PromotionEarnings {
    @SerializedName("rebatesRemaining")
    private double amount;
    @SerializedName("distributionLevel")
    private int level;
    @SerializedName("rebatesSummation")
    private double totalEarnings;

    double getAmount() {
        return amount;
    }

    public double getTotalEarnings() {
        return totalEarnings;
    }

    public int getLevel() {
        return level;
    }
}
