/*
 * Lists HTML strings, each rendered into a TextView with an optional letter tag, at a base 16sp
 * plus the shared QuestionFontSize.totalDelta. The payload overload lets a partial update resize
 * and re-render a row without touching its tag.
 */
package com.quavonex.exam.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.exam.OPTIONS_LETTER
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.Util

class CommonContentAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_content, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // 16sp is turned into pixels first because totalDelta is added in pixels: at a scaled
        // density of 2, 32px plus a delta of 4 gives 36px.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f, context.resources.displayMetrics
        )
        val tag = holder.getView<TextView>(R.id.item_common_content_tag)
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + QuestionFontSize.totalDelta)
        // A single item gets no letter; with two or more, position 0 takes OPTIONS_LETTER[0], so
        // that table needs an entry for every position.
        if (data.size <= 1) {
            tag.visibility = View.GONE
        } else {
            tag.visibility = View.VISIBLE
            tag.text = OPTIONS_LETTER[holder.absoluteAdapterPosition]
        }
        val tvContent = holder.getView<TextView>(R.id.item_common_content)
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + QuestionFontSize.totalDelta)
        // The HTML is applied in a posted task, after this bind pass returns.
        tvContent.post {
            Util.showHtml(item, tvContent)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f, context.resources.displayMetrics
        )
        // A nullable lookup here, and the tag's visibility and letter are left as the full bind
        // set them.
        val tag = holder.getViewOrNull<TextView>(R.id.item_common_content_tag)
        tag?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + QuestionFontSize.totalDelta)
        val tvContent = holder.getView<TextView>(R.id.item_common_content)
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + QuestionFontSize.totalDelta)
        tvContent.post {
            Util.showHtml(item, tvContent)
        }
    }
}
