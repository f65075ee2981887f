/*
 * Gson-filled row for the overview lists, readable only through getters; QuestionBankActivity and
 * PracticeRecordAdapter read it to draw a record or collected row and to choose which screen to
 * open.
 */
package com.quavonex.edu.questionbank;

import com.google.gson.annotations.SerializedName;

public class OverviewListItem {

    /**
     * 1：章节
     * 2：考点
     * 3：试卷
     */
    private int nodeType;

    @SerializedName("rightCount")
    private int correctCount;

    @SerializedName("errorCount")
    private int incorrectCount;

    /**
     * The JSON key incorrectCount fills this field, while errorCount fills incorrectCount.
     */
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;

    @SerializedName("questionCount")
    private int totalCount;

    @SerializedName("name")
    private String title;

    /**
     * Values 1 to 3 choose the button texts in PracticeRecordAdapter; 3 also sets the redo flag
     * when the row is opened.
     */
    private int status;

    private int recordId;

    private int nodeId;

    public int getNodeType() {
        return nodeType;
    }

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

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getNodeId() {
        return nodeId;
    }
}
