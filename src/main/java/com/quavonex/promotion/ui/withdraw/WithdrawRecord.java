/*
 * Holds one withdrawal entry and maps its int status to a label and a color; the three string
 * getters return an empty string in place of null.
 */
package com.quavonex.promotion.ui.withdraw;

import android.graphics.Color;

/**
 * 一条提现记录。status：0 审核中，1 已到账，2 未通过
 */
public class WithdrawRecord {

    private double amount;
    private String name;
    private String account;
    private String time;
    private int status;

    public double getAmount() {
        return amount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * Status 1 and 2 have their own labels; 0 and any other value fall through to the default
     * label.
     */
    public String getReviewState() {
        if (status == 1) {
            return "已到账";
        } else if (status == 2) {
            return "未通过";
        }
        return "审核中";
    }

    /**
     * Uses the same branches as getReviewState; each call parses the hex string into an ARGB int.
     */
    public int getReviewStateColor() {
        if (status == 1) {
            return Color.parseColor("#FF5C6371");
        } else if (status == 2) {
            return Color.parseColor("#FFFF4620");
        }
        return Color.parseColor("#FFFF9500");
    }
}
