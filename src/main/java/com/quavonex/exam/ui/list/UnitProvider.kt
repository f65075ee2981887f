/*
 * Binds one unit row under an exam with its name, score and last exam date.
 */
package com.quavonex.exam.ui.list

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.exam.R
import com.quavonex.exam.network.ExamNode

class UnitProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = ExamNode.TYPE_UNIT

    override val layoutId: Int
        get() = R.layout.item_unit

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ExamNode
        // hasExamined picks the score color and the visible actions: examined units show analysis
        // and redo, others show start, the two sets handled by the activity's child clicks.
        helper.setText(R.id.item_exam_unit_name, node.name)
            .setText(R.id.item_unit_exam_score, node.unitScore)
            .setTextColor(
                R.id.item_unit_exam_score,
                Color.parseColor(if (node.hasExamined) {
                    "#20C195"
                } else {
                    "#979DAB"
                })
            )
            .setText(R.id.item_last_exam_date, node.lastExamDate)
            .setVisible(R.id.item_exam_unit_analysis, node.hasExamined)
            .setVisible(R.id.item_exam_unit_redo, node.hasExamined)
            .setVisible(R.id.item_exam_unit_start, !node.hasExamined)
    }
}
