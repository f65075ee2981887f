/*
 * Static helpers that build the year and month labels the wheel pickers show, and find where a
 * value sits among them. The current year and month are read from the device calendar on every
 * call.
 */
package com.quavonex.common.view.wheelview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dates and lists for the wheel pickers. Years read "1990年", months "05月".
 */
public class Common {
    /**
     * First year offered for dates such as a birthday or a start of work.
     */
    private static final int FIRST_YEAR = 1950;

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Index of the value in the list, or 0 when it is not there.
     */
    public static int getSpecifyIndex(List<String> list, String value) {
        // indexOf gives -1 for a value that is not in the list, and max turns that into 0, so the
        // picker then opens on its first row.
        int index = list.indexOf(value);
        return Math.max(index, 0);
    }

    /**
     * FIRST_YEAR to this year, this year last.
     */
    public static List<String> getWorkYearList() {
        List<String> list = new ArrayList<>();
        // getCurYear is read on every loop check. When the current year is Y the list holds Y -
        // 1949 entries, oldest first.
        for (int year = FIRST_YEAR; year <= getCurYear(); year++) {
            list.add(year + "年");
        }
        return list;
    }

    public static List<String> getWorkMonthList() {
        List<String> list = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            // Months below ten get a leading zero, so 5 becomes "05月" and 12 stays "12月".
            list.add((month < 10 ? "0" + month : String.valueOf(month)) + "月");
        }
        return list;
    }
}
