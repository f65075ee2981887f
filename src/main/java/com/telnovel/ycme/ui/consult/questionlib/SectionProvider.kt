/*
 * Draws a nested chapter node in the chapter tree. Each row is indented by its depth, and it shows
 * the chapter's name and selected state the same way the root provider does.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.widget.TextView

import com.telnovel.ycme.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *子节点，按层级缩进
 */
internal class SectionProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = QuestionChapter.TYPE_SECTION
    override val layoutId: Int
        get() = R.layout.item_question_section

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as QuestionChapter
        // The left padding is (level − 1) × 14dp, so a level-1 node gets 0 and a level-3 node gets
        // 28dp. The other padding sides are reset to 0.
        helper.itemView.setPadding(entity.level * SizeUtils.dp2px(14f) - SizeUtils.dp2px(14f), 0, 0, 0)
        val tv_section_name = helper.getViewOrNull<TextView>(R.id.item_question_section_name)
        if (tv_section_name != null) {
            tv_section_name.text = entity.name
            tv_section_name.isSelected = entity.isSelected
        }
    }
}
