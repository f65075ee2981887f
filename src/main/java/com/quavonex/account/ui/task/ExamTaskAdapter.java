/*
 * Binds each ExamTask to an item_exam_task row, showing either a completed marker or an action
 * button, plus the title, answered count and accuracy text.
 */
package com.quavonex.account.ui.task;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.account.R;

import java.util.List;
import java.util.Locale;

public class ExamTaskAdapter extends BaseQuickAdapter<ExamTask, BaseViewHolder> {
    private boolean showButton = true;

    public ExamTaskAdapter(List<ExamTask> data) {
        super(R.layout.item_exam_task, data);
    }

    /**
     * The Boolean is unboxed into the field, so a null argument throws here.
     */
    public ExamTaskAdapter(List<ExamTask> data, Boolean showButton) {
        super(R.layout.item_exam_task, data);
        this.showButton = showButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTask item) {
        ProgressBar progressBar = helper.getView(R.id.item_task_progress);
        if (item.hasCompleted()) {
            helper.setVisible(R.id.item_task_state, true);
            helper.setVisible(R.id.item_exam_task_btn, false);
        } else {
            helper.setVisible(R.id.item_task_state, false);
            // The button shows only for unfinished tasks with at least one question when
            // showButton is set; a task with totalCount 0 hides it even if showButton is true.
            helper.setVisible(R.id.item_exam_task_btn, showButton && item.getTotalCount() > 0);
        }

        // A value of 75 sets progress 75 and the text 正确率75%; the doubled %% in the format prints
        // a literal percent sign.
        progressBar.setProgress(item.getAccuracy());
        helper.setText(R.id.item_exam_task_title, item.getTitle())
                .setText(R.id.item_task_count, String.format(Locale.CHINA, "%d/%d道", item.getAnsweredCount(), item.getTotalCount()))
                .setText(R.id.item_task_accuracy, String.format(Locale.CHINA, "正确率%d%%", item.getAccuracy()));
    }
}
