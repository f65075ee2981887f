/*
 * Serializable holder for one ad entry from the advise-image request. SplashActivity shows the
 * first entry of androidPicList and branches on type, url, businessId, name and playType when it
 * is tapped.
 */
package com.telnovel.ycme.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告
 */

public class AdviseBean implements Serializable {

    private int id;
    private String androidPic;
    private int businessId;
    private String url;
    private Object iosPic;
    private Object iosPicList;
    private Object sort;
    /**
     * SplashActivity loads only the first picture and skips the ad when the list is empty.
     */
    private List<String> androidPicList;
    /**
     * SplashActivity treats 0 as a web link, 1 as a live or recorded course and 2 as a course
     * package.
     */
    private int type;
    private String name;

    private int playType;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAndroidPic() {
        return androidPic;
    }

    public void setAndroidPic(String androidPic) {
        this.androidPic = androidPic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getIosPic() {
        return iosPic;
    }

    public void setIosPic(Object iosPic) {
        this.iosPic = iosPic;
    }

    public Object getIosPicList() {
        return iosPicList;
    }

    public void setIosPicList(Object iosPicList) {
        this.iosPicList = iosPicList;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public List<String> getAndroidPicList() {
        return androidPicList;
    }

    public void setAndroidPicList(List<String> androidPicList) {
        this.androidPicList = androidPicList;
    }

    public int getType() {
        return type;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getPlayType() {
        return playType;
    }

    public String getName() {
        return name;
    }

    //直播
    public boolean isLive() {
        // Only playType 2 counts as live; every other value opens the recorded-course screen.
        return playType == 2;
    }

    //课程包
    public boolean isCoursePackage() {
        // Same test as type 2, which SplashActivity checks again inside its type 2 branch.
        return type == 2;
    }
}
