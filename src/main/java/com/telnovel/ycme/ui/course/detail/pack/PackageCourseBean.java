/*
 * Read-only view of one course in a package. studyProgress is passed on as the server's text, not
 * as a number. isLive checks only for playType 2, so 1 and any other value, including a missing 0,
 * count as not live.
 */
package com.telnovel.ycme.ui.course.detail.pack;

/**
 * 套餐中的一门课程。playType：1 点播，2 直播；studyProgress 形如 "40%"
 */
public class PackageCourseBean {

    private int id;
    private String title;
    private String cover;
    private String lecturer;
    private String studyProgress;
    private int playType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getStudyProgress() {
        return studyProgress;
    }

    public boolean isLive() {
        return playType == 2;
    }
}
