/*
 * Binds one course study record per row. It loads the cover through GlideManager and sets the
 * name. It then builds the study-time line as a spannable where only the label prefix gets a fixed
 * colour and the appended value keeps the view's default colour.
 */
package com.telnovel.ycme.ui.person.records

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.CourseStudyRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class CourseStudyAdapter : BaseQuickAdapter<CourseStudyRecord,BaseViewHolder>(R.layout.item_course_study_record) {
    override fun convert(holder: BaseViewHolder, item: CourseStudyRecord) {
        GlideManager.showCourseCover(context,item.cover,holder.getView<ImageView>(R.id.item_cover))
        holder.setText(R.id.item_name,item.name)
        // getViewOrNull skips the study-time line entirely when the row layout has no such view.
        holder.getViewOrNull<TextView>(R.id.item_study_time)?.let {
            val str="学习时长："+item.studyTime
            val builder=SpannableStringBuilder(str)
            // Span 0..5 covers exactly the five label characters, including the full-width colon,
            // so this index must change if the label text changes.
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#66768A")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = builder
        }
    }
}
