/*
 * Holds the purchase, collection and integral flags of one item, filled by Gson from the JSON keys
 * named in the annotations, and turns the raw integers into yes/no answers.
 */
package com.telnovel.ycme.network.model;

import com.google.gson.annotations.SerializedName;

public class BottomBarData {

    @SerializedName("isBuy")
    private int purchasedTag;
    @SerializedName("isCollect")
    private int collectTag;
    @SerializedName("isInte")
    private int integralTag;

    public int getPurchasedTag() {
        return purchasedTag;
    }

    public void setPurchasedTag(int purchasedTag) {
        this.purchasedTag = purchasedTag;
    }

    public int getCollectTag() {
        return collectTag;
    }

    public void setCollectTag(int collectTag) {
        this.collectTag = collectTag;
    }

    public int getIntegralTag() {
        return integralTag;
    }

    public void setIntegralTag(int integralTag) {
        this.integralTag = integralTag;
    }

    public boolean hasPurchased() {
        return purchasedTag == 1;
    }

    public boolean hasCollected() {
        return collectTag == 1;
    }

    /**
     * True only when the flag is 1. Cash is chosen for 0 or 2, so any other value, such as 3,
     * makes both checks false.
     */
    public boolean purchaseByIntegral() {
        return integralTag == 1;
    }

    public boolean purchaseByCash() {
        return integralTag == 0 || integralTag == 2;
    }

    /**
     * Returns the same raw flag as getIntegralTag.
     */
    public int getUseType() {
        return integralTag;
    }
}
