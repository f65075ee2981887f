/*
 * Gson model pairing a name, read from jobName, with its list of ProjectBean items, read from
 * majors.
 */
package com.telnovel.ycme.ui.home.project;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectListBean {
    @SerializedName("jobName")
    private String name;
    @SerializedName("majors")
    private List<ProjectBean> list;

    public String getName() {
        return name;
    }

    public List<ProjectBean> getList() {
        return list;
    }
}
