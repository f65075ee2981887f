/*
 * Shows a tappable list of quality names for the live player, drawn over a FrameLayout that covers
 * the player. The list starts hidden. setQuality supplies the items and the current name, and the
 * adapter paints the matching row in the theme color. showAtTop sizes the list to the item count,
 * then places it above and aligned with an anchor view. Tapping a row hides the list and reports
 * that Quality; a touch elsewhere while it is shown only hides it.
 */
package com.quavonex.common.view.living;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.player.alivcplayerexpand.theme.ITheme;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.quavonex.common.R;

import java.util.List;

public class LivingQualityView extends FrameLayout implements ITheme {

    private ListView mListView;

    private List<Quality> mQualityItems;
    private BaseAdapter mAdapter;

    private LivingQualityView.OnQualityClickListener mOnQualityClickListener;

    /**
     * Color resource for the highlighted row; it starts as blue and is changed by setTheme.
     */
    private int themeColorResId;

    private boolean isMtsSource = false;

    /**
     * Compared by equals against each item's name to pick the highlighted row.
     */
    private String currentQuality;

    public LivingQualityView(Context context) {
        super(context);
        init();
    }

    public LivingQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivingQualityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        themeColorResId = R.color.alivc_player_theme_blue;
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_quality_live, this, true);
        mListView = (ListView) findViewById(R.id.quality_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setHorizontalScrollBarEnabled(false);
        mAdapter = new LivingQualityView.QualityAdapter();
        mListView.setAdapter(mAdapter);
        // The list is hidden before the listener runs. Without items, nothing is reported.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hide();
                if (mOnQualityClickListener != null && mQualityItems != null) {
                    mOnQualityClickListener.onQualityClick(mQualityItems.get(position));
                }
            }
        });
        hide();
    }

    @Override
    public void setTheme(Theme theme) {
        // Any theme other than the four listed falls back to blue. The adapter is then refreshed
        // so the visible highlight changes color at once.
        if (theme == Theme.Blue) {
            themeColorResId = R.color.alivc_player_theme_blue;
        } else if (theme == Theme.Green) {
            themeColorResId = R.color.alivc_player_theme_green;
        } else if (theme == Theme.Orange) {
            themeColorResId = R.color.alivc_player_theme_orange;
        } else if (theme == Theme.Red) {
            themeColorResId = R.color.alivc_player_theme_red;
        } else {
            themeColorResId = R.color.alivc_player_theme_blue;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnQualityClickListener(LivingQualityView.OnQualityClickListener l) {
        this.mOnQualityClickListener = l;
    }

    /**
     * The list is used as given, not copied, and the rows redraw straight away. With a null list
     * the adapter reports zero rows.
     */
    public void setQuality(List<Quality> qualities, String currentQuality) {
        this.mQualityItems = qualities;
        this.currentQuality = currentQuality;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setIsMtsSource(boolean value) {
        isMtsSource = value;
    }

    private class QualityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mQualityItems != null) {
                return mQualityItems.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mQualityItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call with no parent, and its text color is set every
            // time, so no stale highlight carries over.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ratetype_item, null);
            if (mQualityItems != null) {
                Quality quality = mQualityItems.get(position);
                textView.setText(quality.getName());
                if (quality.getName().equals(currentQuality)) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), themeColorResId));
                } else {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_white_light));
                }
            }
            return textView;
        }
    }

    /**
     * The list is made as wide as the anchor and as tall as one row height times the item count.
     * Its left edge is set to the anchor's x in the window, and it is lifted above the anchor with
     * a 20-pixel gap. For example, a container 1080 px tall, 3 items of 40 px and an anchor 60 px
     * tall give a height of 120 and a top margin of 1080-120-60-20=880.
     */
    public void showAtTop(View anchor) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.width = anchor.getWidth();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.alivc_player_rate_item_height) * mQualityItems.size();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        layoutParams.leftMargin = location[0];
        layoutParams.topMargin = getHeight() - layoutParams.height - anchor.getHeight() - 20;
        mListView.setLayoutParams(layoutParams);
        mListView.setVisibility(VISIBLE);
    }

    public void hide() {
        // Only a visible list is switched to GONE, so calling this when the list is already hidden
        // changes nothing.
        if (mListView != null && mListView.getVisibility() == VISIBLE) {
            mListView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child consumed arrive here. While the list is open, such a touch
        // closes it and is consumed; otherwise the normal handling applies.
        if (mListView.getVisibility() == VISIBLE) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }


    public interface OnQualityClickListener {
        void onQualityClick(Quality quality);
    }

}
