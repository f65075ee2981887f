/*
 * Gson model of one book genuineness check reply, filled from JSON and only read afterwards.
 * AdvantageResultActivity uses validateResult, validateCount and isAppoint to decide what to show.
 */
package com.telnovel.ycme.ui.home.advantage;

import com.google.gson.annotations.SerializedName;

public class AdvantageResult {
    /**
     * The JSON key is spelled bookeName; the annotation maps it onto this field.
     */
    @SerializedName("bookeName")
    private String bookName;
    // 查询结果
    private int validateResult;
    private int isAppoint;
    private String phone;
    private int isGenuine;
    /**
     * Read from validateCountNew; zero marks the first query of a code.
     */
    @SerializedName("validateCountNew")
    private int validateCount;
    @SerializedName("validate")
    private String firstValidateTime;   // 第一次验证时间
    private String validateMsg;
    private String validateInteMsg;

    public int getValidateResult() {
        return validateResult;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public int getValidateCount() { return validateCount; }

    public String getValidateInteMsg() {
        return validateInteMsg;
    }

    public String getValidateMsg() {
        return validateMsg;
    }

    public String getPhone() { return phone; }

    public String getBookName() { return bookName; }

    public String getFirstValidateTime() {
        return firstValidateTime;
    }

    /**
     * Only 1 means genuine; 0 or any other value returns false.
     */
    public boolean isGenuine() {
        return isGenuine == 1;
    }
}
