// Stand-in for the zhpan BannerViewPager library (not served here): a ViewPager2 of banner pages
// with a row of slider marks drawn at the bottom centre (the current page's mark opaque), turning to
// the next page every 3 s, wrapping round, while the registered lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mark = new RectF();
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int marginLeft, marginRight, marginBottom, sliderGap, sliderWidth, indicatorHeight;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            // Wraps by scrolling back from the last page to the first, unlike the library, whose
            // loop keeps moving forward through a large virtual page count.
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        sliderWidth = Math.round(8 * density);
        sliderGap = indicatorHeight = Math.round(4 * density);
        marginBottom = Math.round(8 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE) stopLoop();
        });
        return this;
    }

    /**
     * top is ignored here, unlike the library, which applies it to the indicator's margins.
     */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        sliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    /** Puts the adapter set before into the pager; call after the setters. */
    public void create() {
        adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<T> list) {
        adapter.data.clear();
        if (list != null) adapter.data.addAll(list);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        invalidate();
    }

    private void startLoop() {
        stopLoop();
        playing = true;
        postDelayed(turn, INTERVAL_MS);
    }

    private void stopLoop() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) startLoop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) return;
        float total = count * sliderWidth + (count - 1) * sliderGap;
        float x = (getWidth() - total + marginLeft - marginRight) / 2f;
        float top = getHeight() - marginBottom - indicatorHeight;
        for (int i = 0; i < count; i++, x += sliderWidth + sliderGap) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            mark.set(x, top, x + sliderWidth, top + indicatorHeight);
            canvas.drawRoundRect(mark, indicatorHeight / 2f, indicatorHeight / 2f, paint);
        }
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
