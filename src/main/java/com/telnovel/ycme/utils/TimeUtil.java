/*
 * Formats a length in seconds as mm:ss, or as hh:mm:ss from one hour up. Zero or negative input
 * gives 00:00.
 */
package com.telnovel.ycme.utils;

import java.util.Locale;

public class TimeUtil {
    public static String formatSeconds(long duration) {
        if (duration <= 0) {
            return "00:00";
        } else if (duration < 60) {
            return String.format(Locale.getDefault(),"00:%02d", duration % 60);
        } else if (duration < 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d",duration / 60, duration % 60);
        } else {
            // For example, 3725 gives 01:02:05. Hours are not capped, so 360000 prints 100:00:00.
            return String.format(Locale.getDefault(),"%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60);
        }
    }
}
