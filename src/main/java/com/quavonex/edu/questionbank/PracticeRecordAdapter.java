/*
 * Binds each OverviewListItem to an item_practice_record row: an accuracy bar and label, the
 * title, a correct/total count and one or two action buttons chosen by status. The calling
 * activity refills the list it passes in and calls notifyDataSetChanged, and it also handles the
 * button clicks.
 */
package com.quavonex.edu.questionbank;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;

import java.util.List;
import java.util.Locale;

/**
 * 做题记录列表
*/
public class PracticeRecordAdapter extends BaseQuickAdapter<OverviewListItem, BaseViewHolder> {

    public PracticeRecordAdapter(List<OverviewListItem> list) {
        super(R.layout.item_practice_record, list);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, OverviewListItem item) {
        ProgressBar progressBar = helper.getView(R.id.item_catalog_section_progress);
        // Accuracy is correct over total in percent, so 7 of 20 gives 35.0; a total of 0 leaves it
        // at 0 instead of dividing by zero.
        float pro = 0;
        if(item.getTotalCount() > 0) {
            pro = item.getCorrectCount() * 100f / item.getTotalCount();
        }
        // The bar takes an int, so 33.3 is shown as 33.
        progressBar.setProgress((int)pro);


        helper.setText(R.id.item_catalog_section_accuracy, StringUtil.numberFormat("%s%%", pro));

        helper.setText(R.id.item_catalog_section_name, item.getTitle())
                .setText(R.id.item_catalog_section_count, String.format(Locale.CHINA, "%d/%d道", item.getCorrectCount(), item.getTotalCount()));

        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.item_practice_section_practice, "做题")
                        .setGone(R.id.item_practice_section_review, true);
                break;
            case 2:
                helper.setText(R.id.item_practice_section_practice, "考试")
                        .setGone(R.id.item_practice_section_review, true);
                break;
            // Only status 3 makes the review button visible.
            case 3:
                helper.setText(R.id.item_practice_section_practice, "重做")
                        .setText(R.id.item_practice_section_review, "查看")
                        .setGone(R.id.item_practice_section_review, false);
                break;
        }
    }
}
