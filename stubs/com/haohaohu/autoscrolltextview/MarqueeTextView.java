// Stand-in for the haohaohu AutoScrollTextView library (not served here): a one-line text that moves
// in from the right edge and out past the left edge, setSpeed pixels a frame, then reports the end.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    private int speed = 4;
    private Runnable onPassed;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int end = (int) getPaint().measureText(getText().toString());
            if (getScrollX() >= end) {
                setScrollX(-getWidth());
                if (onPassed != null) onPassed.run();
                return;
            }
            setScrollX(getScrollX() + speed);
            postDelayed(this, 16);
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    /** Scrolls the current text through once, then runs onPassed. */
    void scrollOnce(Runnable onPassed) {
        removeCallbacks(step);
        this.onPassed = onPassed;
        setScrollX(-getWidth());
        post(step);
    }

    void stopScroll() {
        removeCallbacks(step);
        setScrollX(0);
    }
}
