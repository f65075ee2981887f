/*
 * Binds each course task node to one catalog row. The row gets the cover through GlideManager, the
 * section and course names, a selected state on the section title, and one of two markers for
 * finished or unfinished.
 */
package com.quavonex.task.ui.course

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.task.R
import com.quavonex.task.network.CourseTaskNode

class CourseTaskNodeAdapter : BaseQuickAdapter<CourseTaskNode, BaseViewHolder>(R.layout.item_course_task_catalog) {

    override fun convert(holder: BaseViewHolder, item: CourseTaskNode) {
        item.apply {
            GlideManager.showCourseCover(context, cover, holder.getView<ImageView>(R.id.item_task_cover))
            holder.getView<TextView>(R.id.item_task_section_name).apply {
                text = nodeName
                // The node's isSelected flag becomes the title view's selected state, so a
                // state-based style in the layout can mark the current node.
                isSelected = item.isSelected
            }
            // The two status views take opposite values of isTaskComplete, so exactly one of them
            // shows at a time.
            holder.setText(R.id.item_task_course_name, courseName)
                .setVisible(R.id.item_task_finished, item.isTaskComplete)
                .setVisible(R.id.item_task_uncompleted, !item.isTaskComplete)
        }
    }
}
