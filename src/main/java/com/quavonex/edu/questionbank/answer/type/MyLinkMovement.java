/*
 * Movement method that maps a touch to the text offset under it and handles the touch itself when
 * a ClickableSpan covers that offset. A press tints the span grey and selects it, a move clears
 * the tint and the selection, and a release fires onClick and clears the tint. Touches outside any
 * link clear the selection and return unhandled; other actions are ignored.
 */
package com.quavonex.edu.questionbank.answer.type;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**自定义的LinkMovementMethod,便于控制点击效果*/
public class MyLinkMovement extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by removing the padding and adding
            // the scroll, so taps on scrolled text still land on the right line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Offset of the character nearest x on that line; getSpans(off, off) then returns the
            // spans whose range includes it.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first matching span is clicked, even when several overlap.
                    link[0].onClick(widget);
                    // Each event adds a new BackgroundColorSpan over the range rather than
                    // changing an earlier one.
                    buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    buffer.setSpan(new BackgroundColorSpan(Color.GRAY), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                } else if (action == MotionEvent.ACTION_MOVE) {
                    buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(buffer);
                }
                // Returning true consumes the event, so the TextView handles it no further.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        // The parent LinkMovementMethod is never consulted; unhandled touches simply return false.
        return false;
    }

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new MyLinkMovement();
        return sInstance;
    }

    /**
     * Holds the instance that getInstance returns.
     */
    private static LinkMovementMethod sInstance;
}
