/*
 * Converts dp to whole pixels by screen density, rounding to the nearest: 10dp at density 2.75
 * gives 27.5 + 0.5, which is 28.
 */
package com.quavonex.common.floatplay;

import android.content.Context;

/**
 * Size helpers for the float player.
 */
public class PlayerUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
