/*
 * Read-only home item whose flags decide how it opens. isCoursePackage checks for type 2. isLive
 * counts playType 2 only for items that are not packages, so a package never reads as live,
 * whatever its playType. isFree is true only for freeTag 1.
 */
package com.telnovel.ycme.ui.home;

/**
 * 首页栏目中的一门课程或一本书。type：2 套餐课程，其他为单课（playType 1 点播，2 直播）；
 * 书籍用 webUrl 打开商城
 */
public class HomeCourseBean {

    private int id;
    private String title;
    private String cover;
    private String description;
    //是否免费：1是
    private int freeTag;
    private int type;
    private int playType;
    private String webUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFree() {
        return freeTag == 1;
    }

    public boolean isCoursePackage() {
        return type == 2;
    }

    public boolean isLive() {
        return !isCoursePackage() && playType == 2;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
