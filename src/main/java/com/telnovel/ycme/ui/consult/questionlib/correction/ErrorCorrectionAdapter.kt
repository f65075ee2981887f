/*
 * Shows error-correction records in an item_error_correction row, starting with no data and
 * filling it through the adapter's list methods. Each row shows the icon, the user's display name
 * inside the category label, the content, the date and the page number.
 */
package com.telnovel.ycme.ui.consult.questionlib.correction

import android.widget.ImageView

import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager

internal class ErrorCorrectionAdapter :
    BaseQuickAdapter<ErrorCorrectionItem, BaseViewHolder>(R.layout.item_error_correction), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ErrorCorrectionItem) {
        GlideManager.showImage(context, item.iconUrl, holder.getView<ImageView>(R.id.item_question_lib_icon))
        // The category label is built from getNickname(), so a null user name still produces a
        // label.
        holder.setText(R.id.item_question_category, StringUtil.format("图书纠错（%s）",item.username.getNickname()))
            .setText(R.id.item_question_content, item.content)
            .setText(R.id.item_question_date, item.date)
            .setText(R.id.item_page_index, StringUtil.format("%d页",item.pageIndex))
    }

    // Masks the middle digits when the user name is a mobile number
    private fun String?.getNickname(): String {
        // A null receiver skips this block and falls through to return an empty string.
        this?.let {
            if (Utils.isMobile(this)) {
                return StringBuffer().let {
                    // The result keeps the first three characters and everything from index 7
                    // onward, with four asterisks in between. For example, 13812345678 becomes
                    // 138****5678.
                    it.append(this.substring(0, 3))
                    it.append("****")
                    it.append(this.substring(7))
                    it.toString()
                }
            } else {
                // A name that Utils.isMobile rejects is returned unchanged.
                return this
            }
        }
        return ""
    }

}
