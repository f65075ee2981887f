/*
 * One calendar day of the daily task list, read by Gson. Selection is the only field with a
 * setter, so callers mark the chosen day on the parsed object.
 */
package com.quavonex.task.ui.task;

import com.google.gson.annotations.SerializedName;
import com.quavonex.task.R;

public class DayItem {
    private String week;
    @SerializedName("detailTime")
    private String date;
    private int day;
    private int status;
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

    /**
     * Maps status codes 1, 2 and 3 to calendar icons. Any other code, including 0 when the key is
     * missing, falls back to the white background.
     */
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
