/*
 * Binds each GiftPack to an item_gift_pack row: cover image, name and an HTML-rendered
 * description, followed by either a claim time or a visible claim button, chosen by the type
 * passed at construction.
 */
package com.telnovel.ycme.ui.gift.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.GiftPack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import me.wcy.htmltext.HtmlText

class GiftAdapter(
    private val type: Int
) : BaseQuickAdapter<GiftPack, BaseViewHolder>(R.layout.item_gift_pack) {

    init {
        // Registers item_get_gift so taps on that button are reported through the adapter's
        // child-click callback, separate from the whole-row click.
        addChildClickViewIds(R.id.item_get_gift)
    }

    override fun convert(holder: BaseViewHolder, item: GiftPack) {
        GlideManager.showImage(context, item.icon, holder.getView<ImageView>(R.id.item_cover))
        holder.setText(R.id.item_name, item.name)
        HtmlText.from(item.desc, context).into(holder.getView<TextView>(R.id.item_desc))
        if (type == 1) {
            // getViewOrNull lets a layout without item_time skip this step instead of failing.
            holder.getViewOrNull<TextView>(R.id.item_time)?.let {
                it.visibility = View.VISIBLE
                it.text = StringUtil.format("领取时间：%s", item.time)
            }
        } else {
            // Passing false to setGone shows the claim button, so it appears only on rows of a
            // type other than 1.
            holder.setGone(R.id.item_get_gift, false)
        }
    }
}
