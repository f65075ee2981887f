/*
 * Gson-filled result of saving or submitting answers, carrying the record id, answer counts,
 * scores and the share flag.
 */
package com.quavonex.edu.questionbank.answer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerResultBean implements Serializable {
    private int recordId;
    @SerializedName("isShare")
    private int shareTag;
    @SerializedName("rightCount")
    private int correctCount;
    /**
     * The JSON names differ from the fields: "errorCount" fills incorrectCount and
     * "incorrectCount" fills halfRightCount, so getIncorrectCount returns the server's errorCount.
     */
    @SerializedName("errorCount")
    private int incorrectCount;
    @SerializedName("incorrectCount")
    private int halfRightCount;
    /**
     * The score fields have only getters and are set by Gson.
     */
    private double totalScore;
    private double goalScore;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getShareTag() {
        return shareTag;
    }

    public void setShareTag(int shareTag) {
        this.shareTag = shareTag;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getHalfRightCount() {
        return halfRightCount;
    }

    public void setHalfRightCount(int halfRightCount) {
        this.halfRightCount = halfRightCount;
    }

    /**
     * True only when the server sent 1; any other value, including a missing field read as 0,
     * means sharing is not allowed.
     */
    public boolean canShare() {
        //0 不可 1 可以
        return shareTag == 1;
    }

    public double getGoalScore() {
        return goalScore;
    }

    public double getTotalScore() {
        return totalScore;
    }
}
