/*
 * Unrelated static helpers that read device configuration, installed packages or text, plus one
 * that detaches a view.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;

public class Utils {

    /**
     * 是否平板：屏幕尺寸为 large 及以上
     */
    public static boolean isPad(Context context) {
        // The masked size runs small 1, normal 2, large 3 and xlarge 4, so both large and xlarge
        // screens count as pads.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否手机号
     */
    public static boolean isMobile(CharSequence text) {
        return RegexUtils.isMobileExact(text);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeiXinAvailable() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * 从父布局中移除，以便加入另一个父布局
     */
    public static void removeViewFormParent(View view) {
        // For null, or a view without a ViewGroup parent, nothing happens.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
