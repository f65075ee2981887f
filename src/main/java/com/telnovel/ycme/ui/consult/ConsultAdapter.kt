/*
 * Renders each ConsultItem as an item_consult row. It fills the icon, title, description and reply
 * state from the item.
 */
package com.telnovel.ycme.ui.consult

import android.widget.ImageView
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class ConsultAdapter(data: MutableList<ConsultItem>) : BaseQuickAdapter<ConsultItem, BaseViewHolder>(R.layout.item_consult, data) {

    override fun convert(holder: BaseViewHolder, item: ConsultItem) {
        // Type 5 rows use a bundled drawable instead of loading iconUrl through Glide.
        if(item.type==5){
            holder.setImageResource(
                R.id.item_consult_icon,
                R.drawable.ic_error_correction

            )
        }else {
            GlideManager.showImage(
                context,
                item.iconUrl,
                holder.getView<ImageView>(R.id.item_consult_icon)
            )
        }

        holder.setText(R.id.item_consult_title, item.title).setText(R.id.item_consult_desc, item.desc).setText(R.id.item_consult_reply_state, item.replyState)
        // The reply-state label shows only for type 3 rows and is gone for every other type.
        holder.setGone(R.id.item_consult_reply_state, item.type != 3)
    }

}
