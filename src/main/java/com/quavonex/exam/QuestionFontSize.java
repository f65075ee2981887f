/*
 * Keeps one shared, saved font-size offset for question text, moved one step at a time between 0
 * and 20; the callback runs only after a step has been saved.
 */
package com.quavonex.exam;

import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

public class QuestionFontSize {
    private static final int threshold = 20; // 字体上下限范围值

    public static int fontSizeDelta; // 相对于上次改变后字体的变化量，正表示变大，负表示变小，0表示未被调节
    public static int totalDelta; // 相对于默认字体的总变化量，0表示默认字体大小

    public static boolean changeIconState;

    /**
     * Call this before first use so the saved offset replaces the starting value of 0; a missing
     * key also gives 0.
     */
    public static void loadTotalDelta() {
        totalDelta = SPUtils.getInt("question_font_size_delta", 0);
    }

    private static void setTotalDelta() {
        SPUtils.putInt("question_font_size_delta", totalDelta);
    }

    public static void add(Runnable todo) {
        if (totalDelta >= threshold) {
            ToastUtil.showToast("字体已设置为最大，无法继续增加");
        } else {
            fontSizeDelta = 1;
            totalDelta += fontSizeDelta;
            setTotalDelta();
            todo.run();
        }
    }

    public static void subtract(Runnable todo) {
        if (totalDelta <= 0) {
            ToastUtil.showToast("字体已设置为最小，无法继续减小");
        } else {
            fontSizeDelta = -1;
            totalDelta += fontSizeDelta;
            setTotalDelta();
            todo.run();
        }
    }
}
