/*
 * Gson entity for one daily task record, holding its course list, its practice list of ExamTask
 * items, and the points from each. getIcon() turns the record status into a calendar drawable.
 */
package com.quavonex.task.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.task.R;
import com.quavonex.task.ui.task.ExamTask;

import java.util.List;

/**
 * 简介:
 * 每日任务-完成记录实体
 * 1. taskId -> 任务id
 * 2. courseTasks -> 课程实体列表
 * 3. examTasks -> 考试实体列表
 * 4. coursePoints -> 课程积分
 * 5. examPoints -> 考试积分
 * 6. status -> 任务完成情况
 * 7. time -> 任务时间
 * 8. getIcon() -> 获取对应 icon 值
 */
public class OldTaskData {

    /**
     * JSON keys courseList, practiceList, courseInte, questionInte and recordStatus map to these
     * fields, while time and taskId use their own names.
     */
    @SerializedName("courseList")
    private List<OldCourseTask> courseTasks;
    @SerializedName("practiceList")
    private List<ExamTask> examTasks;
    @SerializedName("courseInte")
    private double coursePoints;
    @SerializedName("questionInte")
    private double examPoints;
    @SerializedName("recordStatus")
    private int status;
    private String time;
    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public List<OldCourseTask> getCourseTasks() {
        return courseTasks;
    }

    public List<ExamTask> getExamTasks() {
        return examTasks;
    }

    public double getCoursePoints() {
        return coursePoints;
    }

    public double getExamPoints() {
        return examPoints;
    }

    public String getTime() {
        return time;
    }

    public int getIcon() {
        // Status 0 gives the undo icon, 1 the incomplete icon and 2 the complete icon.
        switch (status) {
            case 0:
                return R.drawable.ic_task_calendar_undo;
            case 1:
                return R.drawable.ic_task_calendar_incomplete;
            case 2:
                return R.drawable.ic_task_calendar_complete;
        }
        // Any status outside 0 to 2, such as 3 or -1, falls back to the undo icon, the same as 0.
        return R.drawable.ic_task_calendar_undo;
    }
}
