/*
 * Replacement span that draws its text as a rounded chip. Unanswered, it shows a theme-coloured
 * fill with white text; answered, a theme-coloured outline with theme text; selected, a highlight
 * fill with white text. getSize enlarges the measured text and stores the width for draw. Both
 * flags are plain fields, so a change only shows once the host text is laid out or drawn again.
 */
package com.quavonex.edu.questionbank.answer.type;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.quavonex.edu.questionbank.R;

/**
 * 闭合测试Span
 */
public class CloseTestSpan extends ReplacementSpan {

    /**
     * Written by getSize and read by drawBackground, so drawing depends on an earlier measure.
     */
    private int size; // span实际大小
    private int extraLineSpace = 4; // 额外的行间距
    private int horizontalPadding = SizeUtils.dp2px(8);
    private int verticalPadding = SizeUtils.dp2px(8);

    private boolean hasAnswer; // 是否有答案
    private int normalColor; // 默认颜色
    private boolean selected; // 选中状态
    private int selectedColor; // 选中颜色

    public CloseTestSpan(Context context) {
        normalColor = ContextCompat.getColor(context, R.color.colorTheme);
        selectedColor = Color.parseColor("#ffb54e");
    }

    public void setSelected(boolean select) {
        selected = select;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    // 文本测量，预留位置。
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        String string = text.toString();
        float width = paint.measureText(string, start, end);
        if(fm != null) {
            // Raises the ascent by verticalPadding plus extraLineSpace and lowers the descent by
            // verticalPadding, with top and bottom one more padding beyond, so the line is tall
            // enough for the chip.
            fm.ascent = fm.ascent - verticalPadding - extraLineSpace;
            fm.descent = fm.descent + verticalPadding;
            fm.top = fm.ascent - verticalPadding;
            fm.bottom = fm.descent + verticalPadding;
        }
        // Example: text 50 px wide with 8 dp padding at density 2 (16 px) gives 50 + 32 = 82 px.
        size = (int) width + horizontalPadding * 2 ;
        return size;
    }

    // 绘制
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();

        drawBackground(paint, x, y, canvas);

        // The text colour contrasts with drawBackground's fill: theme colour on an outline, white
        // on a theme fill, and white on the highlight, which overrides the answered state.
        if (hasAnswer) {
            paint.setColor(normalColor);
        } else {
            paint.setColor(Color.WHITE);
        }
        if (selected) {
            paint.setColor(Color.WHITE);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);

        canvas.restore();
    }

    private void drawBackground(Paint paint, float x, float y, Canvas canvas) {
        paint.setColor(normalColor);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Runs from the baseline's ascent minus verticalPadding to its descent plus
        // verticalPadding, and size pixels across from x, with corners rounded by 10 px when
        // drawn.
        RectF rectF = new RectF(paint.getStrokeWidth() + x + 0.5f, fm.ascent + y - verticalPadding,
                x + size + paint.getStrokeWidth() + 0.5f, y + fm.descent + verticalPadding);
        if (hasAnswer) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selectedColor);
        }
        canvas.drawRoundRect(rectF, 10, 10, paint);
    }

}
