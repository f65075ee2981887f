/*
 * Darkens a colour by a factor and paints the status bar with the result.
 */
package com.quavonex.common.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色，statusBarAlpha（0~255）越大颜色越暗
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // a goes from 1 at alpha 0 down to 0 at alpha 255. For orange (255, 128, 0) and alpha 51,
        // a is 0.8 and the bar becomes (204, 102, 0).
        float a = 1 - statusBarAlpha / 255f;
        int shaded = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        // The system-bar flag must be set and translucent status cleared, or setStatusBarColor has
        // no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
