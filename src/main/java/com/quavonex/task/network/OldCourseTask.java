/*
 * Gson entity for one course section in a daily task, with three fields taking other JSON keys.
 * The status field decides both completion and which progress icon to show.
 */
package com.quavonex.task.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.task.R;

/**
 * 简介:
 * 每日任务-课程实体
 * 1. id -> 课程id
 * 2. sectionId -> 课程章节id
 * 3. cover -> 课程封面
 * 4. courseName  -> 课程名称
 * 4. sectionName -> 课程章节名称
 * 5. status -> 课程完成情况
 * 6. getTaskProgressIcon() -> 获取课程完成情况的对应 icon 值
 */
public class OldCourseTask {
    /**
     * JSON keys courseId, sectionId and img map to id, sectionId and cover, while the other fields
     * use their own names as keys.
     */
    @SerializedName("courseId")
    private int id;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("img")
    private String cover;
    private String courseName;
    private String sectionName;
    private int status;

    public int getId() {
        return id;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getCover() {
        return cover;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getStatus() {
        return status;
    }

    public boolean taskComplete() {
        // Only status 1 counts as complete; 0, negative or any other value does not.
        return status == 1;
    }

    public int getTaskProgressIcon() {
        // Gives the done drawable for status 1 and the undo drawable for every other value,
        // matching taskComplete().
        return (status == 1) ? R.drawable.ic_task_progress_done : R.drawable.ic_task_progress_undo;
    }
}
