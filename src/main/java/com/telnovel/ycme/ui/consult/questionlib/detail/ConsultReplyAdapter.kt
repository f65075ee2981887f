/*
 * Binds each ConsultReply to an item_consult_reply row. Each row holds a rich-text header that
 * separates the user's own follow-up from an expert reply naming the expert, plus rich-text
 * content, the time and an optional nested four-column image grid. Implementing LoadMoreModule
 * supplies the loadMoreModule that callers drive.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail

import android.graphics.Color
import android.widget.TextView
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

class ConsultReplyAdapter(data: MutableList<ConsultReply>):
    BaseQuickAdapter<ConsultReply, BaseViewHolder>(R.layout.item_consult_reply, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConsultReply) {
        // userType 1 selects the follow-up header; any other value, such as 2, is treated as an
        // expert reply and inserts item.name.
        val string = if (item.userType == 1)
            "<font color='#333333' size='16'>我的</font><font color='#20C195' size='16'>追问:</font>"
        else
            "<font color='#333333' size='16'>专家${item.name}</font><font color='#FF7C55' size='16'>回复:</font>"
        RichText.from(string).into(holder.getView<TextView>(R.id.item_consult_reply_user))

        RichText.from(item.content).into(holder.getView<TextView>(R.id.item_consult_reply_content))
        holder.setText(R.id.item_consult_reply_time, item.time)

        val imageList = item.imageList
        // Rows are recycled, so the adapter is cleared to keep a previous item's images from
        // appearing on a row that has none.
        if(imageList == null || imageList.isEmpty()){
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = null
            return
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new image adapter and grid layout manager are created on every bind.
        val imageAdapter = ConsultImageAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = imageAdapter
        // A recycled RecyclerView keeps its decorations, so this check adds the spacing decoration
        // only once instead of stacking one per bind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DefaultItemDecoration(Color.WHITE))
        }
        // The listener captures this item's imageList, so a tapped position opens the matching
        // image of the bound reply.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            ImagePreviewActivity.start(context, imageList[position])
        }
        imageAdapter.setList(item.imageList)
    }
}
