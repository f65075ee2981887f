/*
 * Replacement span that draws its text centred inside a box sized with its own TextPaint rather
 * than the line's paint. getSize measures the text bounds, adds 4 dp on each side and stores the
 * box size in width and height. draw asks drawRect for the box position and outline, then places
 * the text in it, relying on the values getSize left behind.
 */
package com.quavonex.edu.questionbank.answer.type;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavonex.edu.questionbank.R;

//Icon文本Span
public class IconTextSpan extends ReplacementSpan {
    //背景参数
    private int leftMargin;//左边距
    private int rightMargin;//右边距
    /**
     * width and height are set by getSize and read by draw and drawRect.
     */
    private int width;//条目宽度
    private int height;//条目高度
    private int background;//背景资源id
    //画笔
    private TextPaint textPaint;
    private Context context;
    private int strokeColor;//边框颜色资源id
    private float strokeWith;//边框宽度
    /**
     * Stays 0 unless changed, which gives square corners.
     */
    private float radius = 0;//设置圆弧

    public IconTextSpan(Context context) {
        this.context = context;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // strokeColor holds a colour resource id, resolved to an actual colour each time drawRect
        // runs.
        strokeColor = R.color.colorTheme;
        strokeWith = 2.0f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rectText = new Rect();
        textPaint.getTextBounds(text.toString(), start, end, rectText);
        // Example: text bounds of 40x20 px at density 2 give 8 px padding, so width 56 and height
        // 36.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        int size = (int) (rectText.width() + 2 * padding);
        width = size;
        height = (int) (rectText.height() + 2 * padding);
        return size;
    }

    /*
     x:当前行的左上角的x坐标
     y:当前行的基线y坐标
     top:当前行的顶部坐标（忽略行距）
     bottom:当前行底部坐标（忽略行距）
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        Rect rect = drawRect(canvas, x, y, paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // textPaint is centre-aligned, so drawText's x must be the box centre: left edge plus half
        // the width.
        float cx = x + leftMargin + width / 2.0f;
        // Baseline that centres the glyphs: box top plus half its height plus half of (|ascent| -
        // descent); e.g. top 38, height 40, ascent -28, descent 7 gives 38 + 20 + 10.5 = 68.5.
        float cy = height / 2.0f + (Math.abs(fontMetricsInt.ascent) - fontMetricsInt.descent) / 2.0f + rect.top;
        canvas.drawText(text.subSequence(start, end).toString(), cx, cy, textPaint);
        canvas.restore();
    }


    //绘制背景
    private Rect drawRect(Canvas canvas, float x, int y, Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        fontMetricsInt.descent = fontMetricsInt.ascent;
        // Top is baseline + ascent + (ascent - height) / 2 in integer math; e.g. y 100, ascent
        // -28, height 40 gives 100 - 28 - 34 = 38, and a bottom of 78.
        Rect rect = new Rect((int) x + leftMargin, y + fontMetricsInt.ascent + (fontMetricsInt.ascent - height) / 2,
                (int) x + leftMargin + width, y + fontMetricsInt.ascent + (fontMetricsInt.ascent - height) / 2 + height);
        if (background != 0) {
            //设置背景资源的边界
            ContextCompat.getDrawable(context, background).setBounds(rect);
        } else {
            //边框矩形背景
            paint.setColor(ContextCompat.getColor(context, strokeColor));
            // Draws an outline only, strokeWith wide in the theme colour; these settings change
            // the paint passed in by the caller.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWith);
            paint.setAntiAlias(true);
            //绘制圆角矩形
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return rect;
    }
}
