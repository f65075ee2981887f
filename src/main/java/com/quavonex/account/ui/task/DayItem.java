/*
 * Gson model of one calendar day, plus a local selected flag that DailyTaskActivity sets. getIcon
 * maps status 1, 2 and 3 to the incomplete, complete and undo drawables, and any other status to a
 * plain background.
 */
package com.quavonex.account.ui.task;

import com.google.gson.annotations.SerializedName;
import com.quavonex.account.R;

public class DayItem {
  private String week;
  private int day;
  private int status;
  @SerializedName("detailTime")
  private String date;
  private boolean isSelected;

  public String getWeek() {
    return week;
  }

  public String getDate() {
    return date;
  }

  public int getDay() {
    return day;
  }

  public int getStatus() {
    return status;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  int getIcon() {
    switch (status) {
      case 1:
        return R.drawable.ic_task_calendar_incomplete;
      case 2:
        return R.drawable.ic_task_calendar_complete;
      case 3:
        return R.drawable.ic_task_calendar_undo;
      default:
        return R.drawable.white_color_bg;
    }
  }
}
