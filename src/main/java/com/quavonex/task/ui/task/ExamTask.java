/*
 * Describes one question set within a task, parsed by Gson, with counts of all and answered
 * questions, a point value and a completion flag.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;

public class ExamTask {
    private int id;

    @SerializedName("chapterName")
    private String title;

    @SerializedName("allNum")
    private int totalCount;

    @SerializedName("hasDone")
    private int answeredCount;

    @SerializedName("rightNum")
    private int accuracy;

    private int status;

    private double point;

    private int recordId;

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

    /**
     * Only status 1 counts as completed, the same rule CourseTask uses for its status.
     */
    public boolean hasCompleted() {
        return status == 1;
    }

    public double getPoint() {
        return point;
    }
}
