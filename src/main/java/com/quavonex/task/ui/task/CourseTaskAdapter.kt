/*
 * Shows one course task row: it loads the cover through GlideManager, fills in the course and
 * section names and the progress icon, and shows the completion marker only when taskComplete() is
 * true.
 */
package com.quavonex.task.ui.task

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.task.R

class CourseTaskAdapter : BaseQuickAdapter<CourseTask, BaseViewHolder>(
    R.layout.item_course_task
) {

    override fun convert(holder: BaseViewHolder, item: CourseTask) {
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.item_task_cover))
        // setGone hides the state marker for unfinished tasks, so the marker takes no space in the
        // row.
        holder.setText(R.id.item_task_course_name, item.courseName)
            .setText(R.id.item_task_section_name, item.sectionName)
            .setImageResource(R.id.item_task_progress, item.taskProgressIcon)
            .setGone(R.id.item_task_state, !item.taskComplete())
    }
}
