/*
 * Draws a list of strings as five rows, with the middle row between two divider lines, and turns
 * touch drags and flings into a fractional scroll position. On release the position is animated to
 * the nearest whole row. Only when that animation finishes without being cancelled does
 * selectedIndex change and the listener fire. setItems resets position and selection directly,
 * with no animation and no callback. The measured height defaults to forty density-independent
 * pixels per visible row.
 */
package com.quavonex.common.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: five rows show, the middle one is the selection. Dragging or flinging
 * moves the rows; when they come to rest on a new row the listener is told.
 */
public class WheelView extends View {
    private static final int VISIBLE_COUNT = 5;

    private List<String> items = new ArrayList<>();
    /**
     * The committed selection. It lags behind position during a drag and is changed only by
     * setItems or by a snap's end callback.
     */
    private int selectedIndex;
    /**
     * The row at the middle, fractional while moving.
     */
    private float position;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last event.
     */
    private float lastY;
    /**
     * Obtained on the first event of a gesture and recycled on UP or CANCEL.
     */
    private VelocityTracker tracker;
    /**
     * Kept so that a new touch or setItems can cancel a running snap before it writes position
     * again.
     */
    private ValueAnimator animator;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the list (kept, not copied) with the given row selected; an index out of range is
     * moved to the nearest row. The listener is not called.
     */
    public void setItems(List<String> list, int index) {
        if (animator != null) animator.cancel();
        items = list;
        // The index is clamped into range: with five items, 9 becomes 4 and -2 becomes 0. An empty
        // list gives 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        position = selectedIndex;
        invalidate();
    }

    public String getSelectedItem() {
        // An empty list returns an empty string instead of indexing into nothing.
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is five rows of 40 dp, for example 400 pixels at density 2.0.
        // resolveSize lets an exact spec or a smaller at-most spec win.
        int defaultHeight = (int) (VISIBLE_COUNT * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The actual height is split evenly into five rows, so the middle row falls exactly
        // between the two lines drawn here.
        float itemHeight = getHeight() / (float) VISIBLE_COUNT;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Only rows near the middle are drawn, plus one extra on each side so that partly visible
        // edge rows appear while moving. At position 6.4 this gives rows 3 to 10, cut to the
        // list's bounds. An empty list gives last = -1, so nothing is drawn.
        int first = Math.max(0, (int) Math.floor(position) - VISIBLE_COUNT / 2 - 1);
        int last = Math.min(items.size() - 1, (int) Math.ceil(position) + VISIBLE_COUNT / 2 + 1);
        // Half of ascent plus descent is negative, so subtracting it moves the baseline down and
        // centres each row's text on its row line.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = first; i <= last; i++) {
            // A row is dark only while it is within half a row of the middle, so the highlight
            // switches as the wheel passes a midpoint.
            textPaint.setColor(Math.abs(i - position) < 0.5f ? 0xFF333333 : 0xFFAAAAAA);
            // Each row is offset from the centre by its distance from position in rows; at
            // position 6.4, row 7 is drawn 0.6 rows below the centre.
            canvas.drawText(items.get(i), getWidth() / 2f, centerY + (i - position) * itemHeight - textOffset, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No gesture starts on an empty wheel, so no tracker or animation is created.
        if (items.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        float itemHeight = getHeight() / (float) VISIBLE_COUNT;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Stops scrolling parents from taking over the gesture once it has begun here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes the delta positive and advances to later rows. clamp
                // halts the drag at the first and last row, with no overscroll.
                position = clamp(position + (lastY - event.getY()) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The 1000 unit makes velocity pixels per second, and an upward fling is negative,
                // which the subtraction turns into later rows. For example, -800 px/s with 80 px
                // rows adds 2.5 rows.
                tracker.computeCurrentVelocity(1000);
                // A fling carries on for about a quarter of a second of its speed.
                float target = clamp(position - tracker.getYVelocity() * 0.25f / itemHeight);
                // The tracker is released on both UP and CANCEL, so a cancelled gesture still
                // snaps to a whole row.
                tracker.recycle();
                tracker = null;
                // Rounding picks the nearest row, so a target of 8.9 snaps to row 9.
                scrollToRow(Math.round(target));
                break;
        }
        return true;
    }

    /**
     * Keeps a fractional row within 0 to size - 1.
     */
    private float clamp(float row) {
        return Math.max(0, Math.min(row, items.size() - 1));
    }

    private void scrollToRow(final int row) {
        // Every snap takes 200 ms from wherever position is now. The field is overwritten, so only
        // the latest animator can be cancelled from outside.
        animator = ValueAnimator.ofFloat(position, row).setDuration(200);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per animator. ValueAnimator also calls onAnimationEnd after a cancel, and
            // without this flag a cancelled snap would jump to its row and report a selection.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) return;
                position = row;
                // Snapping back to the row that is already selected moves position but does not
                // call the listener.
                if (row != selectedIndex) {
                    selectedIndex = row;
                    if (listener != null) listener.onItemSelected(row, items.get(row));
                }
            }
        });
        animator.start();
    }
}
