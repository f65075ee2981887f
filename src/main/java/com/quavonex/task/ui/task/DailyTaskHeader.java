/*
 * Carries the summary block of a daily task, which Gson fills from the header object of a
 * DailyTaskResult. Most field names differ from their JSON keys, so only the annotations fix which
 * key lands in which field.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyTaskHeader {
    /**
     * id, title and price have no annotation, so Gson matches them to JSON keys with exactly these
     * names.
     */
    private int id;
    private String title;
    private double price;

    @SerializedName("buyType")
    private int usePointTag;

    @SerializedName("inte")
    private int pointsPrice;

    @SerializedName("enterNum")
    private int count;

    @SerializedName("dayList")
    private List<String> days;

    @SerializedName("beginTime")
    private String startDate;

    @SerializedName("isBuy")
    private boolean hasPurchased;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDays() {
        return days;
    }

    public String getStartDate() {
        return startDate;
    }

    public double getPrice() {
        return price;
    }

    public int getPointsPrice() {
        return pointsPrice;
    }

    public int getCount() {
        return count;
    }

    public int getUsePointTag() {
        return usePointTag;
    }

    public boolean hasPurchased() {
        return hasPurchased;
    }
}
