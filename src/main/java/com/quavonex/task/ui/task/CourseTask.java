/*
 * Holds one course section that Gson fills from JSON, with the annotations mapping keys such as
 * courseId and belongCourseName onto shorter field names. The status field decides both the
 * completion check and the progress icon, so the two always agree.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;
import com.quavonex.task.R;

public class CourseTask {
    @SerializedName("courseId")
    private int id;

    @SerializedName("sectionId")
    private int sectionId;

    @SerializedName("belongCourseCoverPath")
    private String cover;

    @SerializedName("name")
    private String sectionName;

    @SerializedName("belongCourseName")
    private String courseName;

    @SerializedName("videoStatus")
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

    public String getSectionName() {
        return sectionName;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts as complete. A value of 0, 2 or any other code reads as not done.
     */
    boolean taskComplete() {
        return status == 1;
    }

    int getTaskProgressIcon() {
        if (status == 1) {
            return R.drawable.ic_task_progress_done;
        } else {
            return R.drawable.ic_task_progress_undo;
        }
    }
}
