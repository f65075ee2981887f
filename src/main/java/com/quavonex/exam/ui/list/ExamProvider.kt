/*
 * Binds one exam row: its name, score, publish date, prices and expand spinner. Purchase state
 * decides whether the purchase area or the spinner is visible, which matches the activity's rule
 * that only purchased exams expand. The spinner follows isExpanded, so it changes when the row is
 * re-bound after a toggle.
 */
package com.quavonex.exam.ui.list

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.R
import com.quavonex.exam.network.ExamNode

class ExamProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = ExamNode.TYPE_EXAM

    override val layoutId: Int
        get() = R.layout.item_exam

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ExamNode

        val score = node.examScore
        // A score equal to the literal "--" gets the first color and any other score the second;
        // the score value and both score captions share that color.
        val color: Int =
            Color.parseColor(if (score == "--") {
                "#66768A"
            } else {
                "#20C195"
            })
        helper.setText(R.id.item_exam_name, node.name)
            .setText(R.id.item_total_score, score)
            .setTextColor(R.id.total_score, color)
            .setTextColor(R.id.item_total_score, color)
            .setTextColor(R.id.score, color)
            .setText(R.id.item_exam_publish_date, StringUtil.format("发布时间：%s", node.publishDate))
            .setVisible(R.id.item_exam_purchase_layout, !node.hasPurchased)
            .setVisible(R.id.item_exam_spinner, node.hasPurchased)
            .setText(R.id.item_exam_current_price, StringUtil.formatPrice(node.currentPrice))

        val originPrice = helper.getView<TextView>(R.id.item_exam_origin_price)
        if (node.originPrice > 0) {
            originPrice.visibility = View.VISIBLE
            // Assigning flags replaces the paint's existing flags, so anti-aliasing is turned back
            // on in the next line.
            originPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            originPrice.paint.isAntiAlias = true
            originPrice.text = StringUtil.formatPrice("￥%s", node.originPrice)
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same with or without an
            // original price.
            originPrice.visibility = View.INVISIBLE
        }

        val spinner = helper.getView<TextView>(R.id.item_exam_spinner)
        spinner.isSelected = node.isExpanded
        spinner.text = if (node.isExpanded) "收起" else "查看"
    }
}
