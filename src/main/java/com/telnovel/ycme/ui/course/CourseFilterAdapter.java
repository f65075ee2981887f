/*
 * Builds the rows of a course filter list and writes each choice straight into one shared
 * FilterResult that callers read back through getFilterResult. Each CourseFilter's type picks a
 * row layout: 0 is a price range slider, 1 is a row of price type tags, and 3 (or any other type)
 * is a row of subject tags. Tapping a price or subject tag stores that tag's id and then asks the
 * list to rebind position 1. The slider row is shown only while the price type is 2. reset swaps
 * in a fresh FilterResult, picks the first subject by default and rebinds every row.
 */
package com.telnovel.ycme.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnovel.ycme.R;
import com.telnovel.ycme.utils.flowLayout.FlowLayout;
import com.telnovel.ycme.utils.flowLayout.TagAdapter;
import com.telnovel.ycme.utils.flowLayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quavonex.common.app.App;

import java.util.List;

public class CourseFilterAdapter extends BaseMultiItemQuickAdapter<CourseFilter, BaseViewHolder> {

    /**
     * Shared by every row's listeners, which read this field when they fire rather than when they
     * were made, so after reset they write into the new object; a FilterResult that a caller
     * fetched earlier no longer changes.
     */
    private FilterResult filterResult;

    public CourseFilterAdapter(List<CourseFilter> data, FilterResult filterResult) {
        super(data);
        this.filterResult = filterResult;
        addItemType(0, R.layout.item_filter_price_range);
        addItemType(1, R.layout.item_filter_price);
        addItemType(3, R.layout.item_filter_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFilter item) {
        // Runs for every row type, so every row layout needs a tvFilterName view.
        helper.setText(R.id.tvFilterName, item.getFilterName());
        switch (helper.getItemViewType()) {
            case 0:
                // INVISIBLE rather than GONE, so the row keeps its height while hidden.
                helper.itemView.setVisibility(filterResult.getPriceType() == 2 ? View.VISIBLE : View.INVISIBLE);
                RangeSeekBar seekBar = helper.getView(R.id.rangeSeekBar);
                // Each bind restores the full span from 0 to the app's upper limit, so rebinding
                // this row discards a range the user dragged, although FilterResult keeps the last
                // floor and ceiling it was given.
                seekBar.setRange(0, App.getInstance().getUpperLimit().floatValue());
                seekBar.setProgress(0, App.getInstance().getUpperLimit().floatValue());
                seekBar.setIndicatorTextDecimalFormat("0");
                seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                    @Override
                    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                        // Slider values are floats; Math.round turns, for example, 12.6 into 13
                        // and 12.4 into 12 before they are stored.
                        filterResult.setPriceFloor(Math.round(leftValue));
                        filterResult.setPriceCeiling(Math.round(rightValue));
                    }

                    @Override
                    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }

                    @Override
                    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }
                });
                break;
            case 1:
                TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
                flowLayout.setAdapter(new TagAdapter<CourseFilter.FilterItemBean>(item.getItemList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, CourseFilter.FilterItemBean beans) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,
                                flowLayout, false);
                        tv.setText(beans.getName());
                        return tv;
                    }
                });
                // Each bind marks the first tag as checked, whatever was chosen before.
                flowLayout.setChildChecked(0);
                flowLayout.setOnTagClickListener((view, position, mFlowLayout) -> {
                    // Tapping the tag that is already checked can leave nothing selected; the
                    // price type then falls back to the first item's id rather than staying empty.
                    if (flowLayout.getSelectedList().isEmpty()) {
                        filterResult.setPriceType(item.getItemList().get(0).getId());
                    } else {
                        filterResult.setPriceType(item.getItemList().get(position).getId());
                    }
                    // Rebinds whichever row is at adapter position 1, so the order of the data
                    // list decides which row refreshes; the slider row depends on the price type
                    // for its visibility.
                    notifyItemChanged(1);
                    return true;
                });

                break;
            default:
                TagFlowLayout flowLayout2 = helper.getView(R.id.flowLayout);
                flowLayout2.setAdapter(new TagAdapter<CourseFilter.FilterItemBean>(item.getItemList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, CourseFilter.FilterItemBean beans) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,
                                flowLayout2, false);
                        tv.setText(beans.getName());
                        return tv;
                    }
                });
                flowLayout2.setChildChecked(0);
                flowLayout2.setOnTagClickListener((view, position, mFlowLayout1) -> {
                    // Same fallback as the price tags: with nothing selected, the subject becomes
                    // the first item's id.
                    if (flowLayout2.getSelectedList().isEmpty()) {
                        filterResult.setSubjectId(item.getItemList().get(0).getId());
                    } else {
                        filterResult.setSubjectId(item.getItemList().get(position).getId());
                    }
                    notifyItemChanged(1);
                    return true;
                });
                break;
        }
    }

    public FilterResult getFilterResult() {
        return filterResult;
    }

    /**
     * Needs a non-empty item list on every type 3 filter, because get(0) is called on it.
     * notifyDataSetChanged then rebinds every row, which puts the slider back to its full span and
     * checks the first tag in each tag row.
     */
    public void reset() {
        filterResult = new FilterResult();
        for (CourseFilter filter : getData()) {
            if (filter.getType() == 3) {
                filterResult.setSubjectId(filter.getItemList().get(0).getId());
            }
        }
        notifyDataSetChanged();
    }
}
