/*
 * Binds each GradeStageBean to a grade_stage_item row, showing its name and styling the row by the
 * bean's selected flag.
 */
package com.telnovel.ycme.ui.home;

import com.telnovel.ycme.R;
import com.telnovel.ycme.network.model.GradeStageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GradeStageAdapter extends BaseQuickAdapter<GradeStageBean, BaseViewHolder> {

    public GradeStageAdapter(List<GradeStageBean> data) {
        super(R.layout.grade_stage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeStageBean item) {
        // A selected item gets white text on the theme-colored rounded background, and any other
        // item gets the primary text color on the gray one. Redrawing a row is therefore enough to
        // show a change in selection.
        helper.setText(R.id.item_grade_stage_name, item.getName())
                .setTextColor(R.id.item_grade_stage_name, getContext().getResources().getColor(item.isSelected() ? R.color.white : R.color.primary_text_color))
                .setBackgroundResource(R.id.item_grade_stage_name, item.isSelected() ? R.drawable.theme_color_with_corner_20dp : R.drawable.gray_color_with_corner_20dp);
    }
}
