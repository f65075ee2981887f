// Stand-in for the haohaohu AutoScrollTextView library (not served here): a frame holding one
// MarqueeTextView (made by the subclass) that scrolls the texts of setTextList through in turn, in
// a loop, between startAutoScroll() and stopAutoScroll().
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScrollTextView extends FrameLayout {
    private final List<String> texts = new ArrayList<>();
    private MarqueeTextView textView;
    private int index;

    public BaseScrollTextView(Context context) {
        super(context);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract MarqueeTextView makeTextView();

    public void setTextList(List<String> list) {
        texts.clear();
        texts.addAll(list);
        index = 0;
    }

    public void startAutoScroll() {
        if (texts.isEmpty()) return;
        if (textView == null) {
            textView = makeTextView();
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL));
        }
        showCurrent();
    }

    public void stopAutoScroll() {
        if (textView != null) textView.stopScroll();
    }

    private void showCurrent() {
        textView.setText(texts.get(index % texts.size()));
        textView.scrollOnce(() -> {
            index = (index + 1) % texts.size();
            showCurrent();
        });
    }
}
