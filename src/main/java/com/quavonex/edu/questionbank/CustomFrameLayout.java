/*
 * Wraps a ViewPager2 nested inside another ViewPager2 and decides on each touch which of the two
 * may take a horizontal drag. dispatchTouchEvent first runs handleTouchEvent to turn user input on
 * the nearest ViewPager2 ancestor off or on, then dispatches as usual. The only state is the x
 * position of the last ACTION_DOWN, which later moves compare against.
 */
package com.quavonex.edu.questionbank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 当子ViewPager2嵌套在父ViewPager2中时，滑动子ViewPager2会和父ViewPager2冲突，
 * 用此布局包裹子ViewPager2，在子ViewPager2可横向滚动时禁止父ViewPager2响应滑动。
 */
public class CustomFrameLayout extends FrameLayout {

    private float initialX;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super so the parent's input flag is already set when the event reaches the
        // children.
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void handleTouchEvent(MotionEvent ev) {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        // Walks up the view tree to the nearest ViewPager2 ancestor; if there is none, touches
        // pass through unchanged.
        while (parent != null && !(parent instanceof ViewPager2)) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }

        if (parent == null) return;

        ViewPager2 parentViewPager = (ViewPager2) parent;

        if (getChild() instanceof ViewPager2) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = ev.getX();
                    parentViewPager.setUserInputEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Positive when the finger moves left: down at x=300 then a move to 250 gives
                    // dx=50, so the child is asked whether it can scroll forward; on its last page
                    // it cannot, and the parent gets the drag.
                    float dx = initialX - ev.getX();
                    if (getChild().canScrollHorizontally((int) dx)) {
                        parentViewPager.setUserInputEnabled(false);
                    } else {
                        parentViewPager.setUserInputEnabled(true);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    parentViewPager.setUserInputEnabled(true);
                    break;
            }
        }
    }
}
