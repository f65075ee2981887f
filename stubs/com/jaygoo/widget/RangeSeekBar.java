// Stand-in for the jaygoo RangeSeekBar library (not served here): a horizontal bar with two thumbs
// (left and right value between min and max, default 0-100) that the user drags; the values show
// above the thumbs in the given DecimalFormat pattern. VerticalRangeSeekBar is its one-thumb,
// bottom-to-top form, where setProgress(value) sets the single (left) value.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final boolean vertical;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0, max = 100, left = 0, right = 100;
    private int progressColor = Color.rgb(0x2F, 0x80, 0xED);
    private DecimalFormat format;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    RangeSeekBar(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = Math.max(min, max);
        setValues(left, right, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public void setProgress(float value) {
        setValues(value, right, false);
    }

    public float getMaxProgress() {
        return max;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValues(float l, float r, boolean fromUser) {
        left = clamp(l);
        right = vertical ? max : Math.max(left, clamp(r));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return 8 * density;
    }

    /** Length of the track along the bar, and the distance of a value from the track's start. */
    private float trackLength() {
        return (vertical ? getHeight() : getWidth()) - 2 * radius();
    }

    private float position(float value) {
        return radius() + (max == min ? 0 : (value - min) / (max - min) * trackLength());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (vertical) {
            // draw as a horizontal bar running from the bottom edge upward
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        float across = vertical ? getWidth() : getHeight();
        float y = format == null ? across / 2 : across - radius() - 2 * density;
        float start = position(min), l = position(left), r = vertical ? l : position(right);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, position(max), y, paint);
        paint.setColor(progressColor);
        canvas.drawLine(vertical ? start : l, y, r, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(l, y, radius(), paint);
        if (!vertical) canvas.drawCircle(r, y, radius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(progressColor);
        canvas.drawCircle(l, y, radius(), paint);
        if (!vertical) canvas.drawCircle(r, y, radius(), paint);
        paint.setStyle(Paint.Style.FILL);
        if (format != null) {
            paint.setColor(Color.DKGRAY);
            float textY = y - radius() - 4 * density;
            canvas.drawText(format.format(left), l, textY, paint);
            if (!vertical) canvas.drawText(format.format(right), r, textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float along = vertical ? getHeight() - event.getY() : event.getX();
        float value = min + (along - radius()) / Math.max(1, trackLength()) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = vertical || Math.abs(value - left) <= Math.abs(value - right)
                        && !(left == right && value > right);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) setValues(Math.min(value, vertical ? max : right), right, true);
                else setValues(left, Math.max(value, left), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
            default:
                return true;
        }
    }
}
