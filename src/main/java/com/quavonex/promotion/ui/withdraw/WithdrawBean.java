/*
 * Gson model of the balance response. Its balance and the lower limit, read from the JSON key
 * limit, become the pair WithdrawViewModel posts.
 */
package com.quavonex.promotion.ui.withdraw;

import com.google.gson.annotations.SerializedName;

public class WithdrawBean {
    @SerializedName("balance")
    private double balance;
    @SerializedName("limit")
    private double lowerLimit;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }
}
