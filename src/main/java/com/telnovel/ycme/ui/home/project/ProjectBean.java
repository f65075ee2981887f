/*
 * The server fields are read-only. The selected flag is public and also has accessors, and it
 * defaults to false.
 */
package com.telnovel.ycme.ui.home.project;

/**
 * 一个项目（专业）。selected 为本地的选中状态，Kotlin 中既可写 selected 也可写 isSelected
 */
public class ProjectBean {

    private int id;
    private String name;
    private String shortName;
    public boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
