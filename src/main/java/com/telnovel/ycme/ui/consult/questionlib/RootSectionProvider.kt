/*
 * Draws a top-level chapter node in the chapter tree. It shows the node's name and marks the view
 * selected when the chapter is selected.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.widget.TextView

import com.telnovel.ycme.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *根节点
 */
internal class RootSectionProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = QuestionChapter.TYPE_ROOT_SECTION
    override val layoutId: Int
        get() = R.layout.item_question_root_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node registered with this view type is not a QuestionChapter.
        val entity = item as QuestionChapter
        val tv_section_name = helper.getViewOrNull<TextView>(R.id.item_question_section_name)
        if (tv_section_name != null) {
            tv_section_name.text = entity.name
            // isSelected sets the TextView's selected state, which the layout can use to style the
            // current chapter.
            tv_section_name.isSelected = entity.isSelected
        }
    }
}
