/*
 * Top-level response for a daily task, which Gson splits into the header summary, the list of
 * calendar days and one day's task record.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyTaskResult {
    @SerializedName("medicalExamVo")
    private DailyTaskHeader headerData;

    @SerializedName("taskDayVoList")
    private List<DayItem> dayList;

    @SerializedName("taskRecordVo")
    private TaskData taskData;

    public DailyTaskHeader getHeaderData() {
        return headerData;
    }

    public List<DayItem> getDayList() {
        return dayList;
    }

    public TaskData getTaskData() {
        return taskData;
    }
}
