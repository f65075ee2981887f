/*
 * Pairs a group heading with its courses. getList returns the field as it is, with no empty
 * default, so it is null until filled.
 */
package com.telnovel.ycme.ui.course.detail.pack;

import java.util.List;

/**
 * 套餐课程中的一组课程
 */
public class PackageCourseResult {

    private String title;
    private List<PackageCourseBean> list;

    public String getTitle() {
        return title;
    }

    public List<PackageCourseBean> getList() {
        return list;
    }
}
