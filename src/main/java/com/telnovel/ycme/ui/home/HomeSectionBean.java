/*
 * One home section: its type, heading, link and items.
 */
package com.telnovel.ycme.ui.home;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的一个栏目。type：1 课程，5 书籍（“全部”打开 webUrl），6 免费课程
 */
public class HomeSectionBean {

    private int type;
    private String title;
    private String webUrl;
    private List<HomeCourseBean> courseList;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public List<HomeCourseBean> getCourseList() {
        // A missing courseList is replaced by an empty list that is kept. Callers can iterate
        // without a null check, and later calls return the same list.
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        return courseList;
    }
}
