/*
 * One day's task record, parsed by Gson, which groups course sections and question sets with their
 * point values. It appears both inside DailyTaskResult and as an item of TaskRecordResult's list.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;
import com.quavonex.task.R;

import java.util.List;

public class TaskData {
    @SerializedName("dateWeek")
    private String time;

    @SerializedName("point")
    private double coursePoints;

    @SerializedName("sectionList")
    private List<CourseTask> courseTasks;

    @SerializedName("taskQuestionVo")
    public ExamTask examTask;

    @SerializedName("practiceList")
    private List<ExamTask> examTasks;

    @SerializedName("questionInte")
    private int examPoints;

    @SerializedName("taskStatus")
    private int status;

    @SerializedName("taskInfoDetailId")
    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public List<CourseTask> getCourseTasks() {
        return courseTasks;
    }

    public double getCoursePoints() {
        return coursePoints;
    }

    public int getExamPoints() {
        return examPoints;
    }

    public String getTime() {
        return time;
    }

    /**
     * Codes 1 and 2 map to the same icons as in DayItem.getIcon. Every other status, including 0
     * when the key is missing, shows the undo icon instead of a blank background.
     */
    public int getIcon() {
        switch (status) {
            case 1:
                return R.drawable.ic_task_calendar_incomplete;
            case 2:
                return R.drawable.ic_task_calendar_complete;
            default:
                return R.drawable.ic_task_calendar_undo;
        }
    }
}
