/*
 * Draws a chapter row in the chapter tree. The row's left padding grows with the node's level, and
 * the name is written into its TextView, whose selected state follows whether the chapter is
 * expanded. The view is looked up with getViewOrNull, so a layout without the name view is skipped
 * rather than failing.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.widget.TextView
import com.telnovel.ycme.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ChapterProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = QuestionChapter.TYPE_CHAPTER

    override val layoutId: Int
        get() = R.layout.item_question_chapter

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as QuestionChapter

        // The indent is 14dp per level beyond the first: level 1 gets 0 and level 3 gets 28dp.
        // Top, right and bottom padding are set to 0.
        helper.itemView.setPadding(SizeUtils.dp2px(14f) * (data.level - 1), 0, 0, 0)
        helper.getViewOrNull<TextView>(R.id.item_question_chapter_name)?.let {
            it.text = data.name
            it.isSelected = data.isExpanded
        }

    }
}
