/*
 * A Gson-mapped record of one exam chapter task, where JSON keys chapterName, allNum, hasDone and
 * rightNum fill title, totalCount, answeredCount and accuracy. Status value 1 is the only one that
 * counts as completed.
 */
package com.quavonex.account.ui.task;

import com.google.gson.annotations.SerializedName;

public class ExamTask {
    private int status;
    private int id;
    @SerializedName("chapterName")
    private String title;
    @SerializedName("allNum")
    private int totalCount;
    @SerializedName("hasDone")
    private int answeredCount;
    private int recordId;
    @SerializedName("rightNum")
    private int accuracy;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public boolean hasCompleted() {
        return status == 1;
    }
}
