// Stand-in for the hackware MagicIndicator library (not served here): a row of tab title views made
// by the adapter (equal widths in adjust mode); onPageSelected(i) tells the old tab it is
// deselected and tab i it is selected. The first tab starts selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * The tabs are built at once, so setAdjustMode must come first; the library builds them when
     * attached to a MagicIndicator and also draws the adapter's indicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected = -1;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LayoutParams lp = adjustMode
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(title, lp);
            ((IPagerTitleView) title).onDeselected(i, count);
        }
        if (count > 0) onPageSelected(0);
    }

    public void onPageSelected(int index) {
        int count = getChildCount();
        if (index < 0 || index >= count || index == selected) return;
        if (selected >= 0) ((IPagerTitleView) getChildAt(selected)).onDeselected(selected, count);
        selected = index;
        ((IPagerTitleView) getChildAt(index)).onSelected(index, count);
    }
}
