/*
 * Holds one course's detail fields as a plain mutable bean with no validation in any setter. The
 * one derived value is the current price, which prefers the nullable discount price over the base
 * price. Purchase and collect states are kept as ints, while isEnough is a boolean.
 */
package com.telnovel.ycme.ui.course.detail.vod;

import java.util.List;

public class CourseInfo {

    private String coverPath;
    private int playCount;
    private int unlockCount;
    private String teacherName;
    /**
     * Boxed Double so that null can mean no discount; getCurrentPrice depends on this to fall back
     * to price.
     */
    private Double discountPrice;
    private double price;
    private String name;
    /**
     * Typed Object, so a caller must check or cast it before using it as text.
     */
    private Object subhead;
    /**
     * Stored and returned by reference; the setter and getter make no copy of the list.
     */
    private List<Integer> relateNodeIds;
    private String courseInfo;
    private String teachingTime;
    private int isBuy;
    private boolean isEnough;
    private int isCollect;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public Object getSubhead() {
        return subhead;
    }

    public void setSubhead(Object subhead) {
        this.subhead = subhead;
    }

    public List<Integer> getRelateNodeIds() {
        return relateNodeIds;
    }

    public void setRelateNodeIds(List<Integer> relateNodeIds) {
        this.relateNodeIds = relateNodeIds;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public String getTeachingTime() {
        return teachingTime;
    }

    public void setTeachingTime(String teachingTime) {
        this.teachingTime = teachingTime;
    }

    public boolean isEnough() {
        return isEnough;
    }

    public void setEnough(boolean isEnough) {
        this.isEnough = isEnough;
    }

    /**
     * Returns the discount price when one is set and the base price otherwise. For example, price
     * 99.0 with discountPrice 59.0 gives 59.0, and price 99.0 with a null discountPrice gives
     * 99.0. A discount of 0.0 is not null, so it is returned as the price.
     */
    public double getCurrentPrice() {
        if (discountPrice != null) {
            return discountPrice;
        }
        return price;
    }
}
