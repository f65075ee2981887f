/*
 * Gson wrapper that reads the records array of a reply into a list of LiveCourse items.
 */
package com.telnovel.ycme.ui.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveCourseResult {
    @SerializedName("records")
    private List<LiveCourse> list;

    public List<LiveCourse> getList() {
        return list;
    }
}
