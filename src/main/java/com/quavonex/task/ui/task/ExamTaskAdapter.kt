/*
 * Binds one exam task row. Completed tasks show the state marker and hide the practice button.
 * Unfinished tasks show the button only when showButton is true and the task has at least one
 * question. The progress bar, the answered/total text and the accuracy text are all filled from
 * the item.
 */
package com.quavonex.task.ui.task

import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.task.R

import java.util.Locale

class ExamTaskAdapter(private var showButton: Boolean=true) : BaseQuickAdapter<ExamTask, BaseViewHolder>(R.layout.item_exam_task) {

    override fun convert(holder: BaseViewHolder, item: ExamTask) {
        val progressBar = holder.getView<ProgressBar>(R.id.item_task_progress)
        if (item.hasCompleted()) {
            holder.setVisible(R.id.item_task_state, true)
            holder.setVisible(R.id.item_exam_task_btn, false)
        } else {
            holder.setVisible(R.id.item_task_state, false)
            holder.setVisible(R.id.item_exam_task_btn, showButton && item.totalCount > 0)
        }
        // 总题数大于 0 时，进度为已答题数占总题数的百分比
        if (item.totalCount > 0) {
            // Integer division truncates the result: 3 answered of 8 gives 300 / 8 = 37. The guard
            // above avoids dividing by zero.
            val progress = item.answeredCount * 100 / item.totalCount
            progressBar.progress = progress
        }
        holder.setText(R.id.item_exam_task_title, item.title)
            .setText(R.id.item_task_count, String.format(Locale.CHINA, "%d/%d道", item.answeredCount, item.totalCount))
            .setText(R.id.item_task_accuracy, String.format(Locale.CHINA, "正确率%d%%", item.accuracy))
    }
}
