/*
 * Binds each consult reply into a list row: a rich-text author label, rich-text content, the time
 * and, when the reply has images, a grid of thumbnails that open a preview on tap. LoadMoreModule
 * adds the library's paging footer to the same adapter.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail

import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnovel.ycme.R
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultImageAdapter
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.purchase.ui.DefaultItemDecoration
import com.zzhoujay.richtext.RichText

class ConsultQuestionReplyAdapter :
    BaseQuickAdapter<ConsultReply, BaseViewHolder>(R.layout.item_consult_reply),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConsultReply) {
        // userType 1 is labelled as a user follow-up. Any other value is treated as an expert
        // reply and prefixes the expert's name.
        RichText
            .from(
                if (item.userType == 1) {
                    "<font color='#333333' size='16'>用户</font>" +
                            "<font color='#20C195' size='16'>追问:</font>"
                } else {
                    "<font color='#333333' size='16'>专家" +
                            item.name +
                            "</font><font color='#FF7C55' size='16'>回复:</font>"
                }
            ).into(holder.getView(R.id.item_consult_reply_user))
        // content goes through RichText, so markup in the text is shown formatted, not as raw
        // tags.
        RichText.from(item.content)
            .into(holder.getView(R.id.item_consult_reply_content))
        holder.setText(R.id.item_consult_reply_time, item.time)
        // Replies without images return here, so the image grid below is only set up when there is
        // at least one image.
        if (item.imageList.isNullOrEmpty()) {
            // Rows are recycled, so a row that last showed images must drop its old adapter, or it
            // would still show the previous reply's thumbnails.
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = null
            return
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A fresh image adapter on every bind ties the click listener below to this item's own
        // image list.
        val adapter = ConsultImageAdapter()
        // Thumbnails are laid out four per row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        // The decoration is added only once per RecyclerView. Without the count check, each rebind
        // of a recycled row would stack another decoration and widen the gaps.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DefaultItemDecoration(Color.WHITE))
        }
        // position indexes item.imageList, the same list handed to the adapter below, so a tap
        // previews the image that was tapped.
        adapter.setOnItemClickListener { _, _, position ->
            ImagePreviewActivity.start(context, item.imageList[position])
        }
        adapter.setList(item.imageList)
    }
}
