/*
 * getItemOffsets reserves the gap space and onDraw paints it with one shared Paint. Both recompute
 * the gap width and span count on every call, so a change of layout manager or density takes
 * effect on the next layout and draw.
 */
package com.quavonex.purchase.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour between items: below every row and, in a grid, right of every column but the
 * last.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DefaultItemDecoration(int color) {
        paint.setColor(color);
    }

    private int size(View view) {
        // One dp rounded to whole pixels and never below 1: density 2.75 gives 3, and density 0.4
        // rounds to 0 and is raised to 1.
        return Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a grid, or none at all, counts as a single column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int size = size(view);
        int span = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, which treats every item as one span
        // wide: with 3 spans, positions 0 and 1 get a right gap and position 2 does not.
        outRect.set(0, 0, span > 1 && position % span != span - 1 ? size : 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int size = size(child);
            // The bottom strip runs size pixels past the right edge, filling the corner where a
            // right gap and a bottom gap meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            if (spanCount(parent) > 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
