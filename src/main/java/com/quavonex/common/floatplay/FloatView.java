/*
 * Hosts the float player in its own overlay window and moves that window with the finger. The
 * constructor sets the window type, focus flag, top-left anchor, start position and 16:9 size.
 * addToWindow and removeFromWindow put the view on screen and take it off, and they must
 * alternate. onInterceptTouchEvent and onTouchEvent share the down point and the dragging flag
 * through startTouch and isDrag: children get taps, this view takes over a drag and moves the
 * window, and a release without a drag becomes a click.
 */
package com.quavonex.common.floatplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A small window above other apps' content (16:9, 220dp wide) that can be dragged about by touch.
 * A tap without a drag is a click.
 */
public class FloatView extends FrameLayout {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final int touchSlop;
    /**
     * Finger position in screen coordinates at the down event. Raw values stay steady while the
     * window moves under the finger, but view-relative ones would shift with it.
     */
    private float downRawX, downRawY;
    /**
     * Window offset at the down event; each move adds the finger's travel to it.
     */
    private int downX, downY;
    /**
     * Set once the finger passes the slop and kept until the next down event, so a drag never
     * turns back into a tap.
     */
    private boolean dragging;

    public FloatView(Context context, int x, int y) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older systems use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input, including back, with the app
        // underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        // START|TOP makes x and y offsets from the screen's top-left corner.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
        params.width = PlayerUtils.dp2px(context, 220);
        // At density 2, 220dp gives a width of 440 px, and 440*9/16 gives a height of 247, because
        // integer division drops the fraction.
        params.height = params.width * 9 / 16;
    }

    public void addToWindow() {
        // Adding a view that is already in the window throws, so calls must alternate with
        // removeFromWindow.
        windowManager.addView(this, params);
    }

    public void removeFromWindow() {
        // Removes the view at once rather than on a later frame, so it has no window when this
        // returns.
        windowManager.removeViewImmediate(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag is taken from the children (the player's controls); a tap reaches them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The start is recorded here because once this view intercepts, the down event never
            // reaches onTouchEvent.
            startTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true cancels the children's gesture and sends the rest of it to
            // onTouchEvent.
            return isDrag(ev);
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                // Claiming the down event keeps the moves and the release coming here when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The instanceof check skips moving while the view's params are not window params,
                // for example before addToWindow.
                if (isDrag(event) && getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
                    // Example: down at raw (100,200) with the window at (30,40), then a move to
                    // (160,260), puts the window at (90,100).
                    lp.x = downX + (int) (event.getRawX() - downRawX);
                    lp.y = downY + (int) (event.getRawY() - downRawY);
                    windowManager.updateViewLayout(this, lp);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release that ends a drag is swallowed, so dropping the window is not counted
                // as a tap.
                if (!dragging) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startTouch(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        if (getLayoutParams() instanceof WindowManager.LayoutParams) {
            downX = ((WindowManager.LayoutParams) getLayoutParams()).x;
            downY = ((WindowManager.LayoutParams) getLayoutParams()).y;
        }
        dragging = false;
    }

    private boolean isDrag(MotionEvent event) {
        if (!dragging) {
            // Either axis past the slop starts a drag. With a slop of 16, a move of (10,20) from
            // the down point counts, and (10,12) does not.
            dragging = Math.abs(event.getRawX() - downRawX) > touchSlop
                    || Math.abs(event.getRawY() - downRawY) > touchSlop;
        }
        return dragging;
    }
}
