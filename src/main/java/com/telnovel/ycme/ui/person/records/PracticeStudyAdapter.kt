/*
 * Binds one practice record per row: the name plus a question-count line built as label, count and
 * unit, where only the four-character label prefix is coloured and the count and trailing unit
 * keep the default colour.
 */
package com.telnovel.ycme.ui.person.records

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.PracticeStudyRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PracticeStudyAdapter : BaseQuickAdapter<PracticeStudyRecord, BaseViewHolder>(R.layout.item_practice_study_record) {
    override fun convert(holder: BaseViewHolder, item: PracticeStudyRecord) {
        holder.setText(R.id.item_name,item.name)
        holder.getViewOrNull<TextView>(R.id.item_practice_count)?.let {
            val str="做题数："+item.count+"道"
            val span=SpannableStringBuilder(str)
            // End index 4 matches the label length including its full-width colon; editing the
            // label text requires editing this index too.
            span.setSpan(ForegroundColorSpan(Color.parseColor("#66768A")),0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = span
        }
    }
}
