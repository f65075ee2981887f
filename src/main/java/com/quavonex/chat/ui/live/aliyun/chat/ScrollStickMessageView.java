/*
 * Auto-scrolling text view for pinned messages; makeTextView supplies each MarqueeTextView the
 * BaseScrollTextView base class scrolls, with speed 7, the color #FF8644 and text size 13.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.haohaohu.autoscrolltextview.BaseScrollTextView;
import com.haohaohu.autoscrolltextview.MarqueeTextView;

public class ScrollStickMessageView extends BaseScrollTextView {
    public ScrollStickMessageView(Context context) {
        super(context);
    }

    public ScrollStickMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MarqueeTextView makeTextView() {
        MarqueeTextView textView = new MarqueeTextView(getContext());
        textView.setSpeed(7);
        textView.setTextColor(Color.parseColor("#FF8644"));
        textView.setTextSize(13);
        return textView;
    }
}
