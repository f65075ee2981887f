/*
 * Gson-filled totals for the overview header, which QuestionBankActivity turns into a progress
 * percentage and counts.
 */
package com.quavonex.edu.questionbank;

import com.google.gson.annotations.SerializedName;

public class PracticeOverview {


    @SerializedName("rightCount")
    private int correctCount;

    @SerializedName("errorCount")
    private int incorrectCount;

    /**
     * Filled from JSON incorrectCount; errorCount goes to incorrectCount above.
     */
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;

    @SerializedName("questionCount")
    private int totalCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getIncompleteCorrectCount() {
        return incompleteCorrectCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
