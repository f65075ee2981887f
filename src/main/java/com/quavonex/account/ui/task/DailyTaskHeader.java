/*
 * Gson model of the header block in the daily task response, read-only through getters.
 * @SerializedName maps the JSON keys dayList, beginTime, enterNum, isBuy, inte and buyType onto
 * the fields DailyTaskActivity uses for the countdown, start date, join count, purchase state and
 * price choice.
 */
package com.quavonex.account.ui.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyTaskHeader {

  private int id;
  private String title;
  @SerializedName("dayList")
  private List<String> days;
  @SerializedName("beginTime")
  private String startDate;
  private double price;
  @SerializedName("enterNum")
  private int count;
  @SerializedName("isBuy")
  private boolean hasPurchased;
  @SerializedName("inte")
  private int pointsPrice;
  @SerializedName("buyType")
  private int usePointTag;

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
