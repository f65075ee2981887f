/*
 * Shows each string item as an image in item_consult_image by handing the string, the adapter
 * context and the ImageView to GlideManager.showImage.
 */
package com.telnovel.ycme.ui.consult.myconsult.detail

import android.widget.ImageView
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class ConsultImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_consult_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        GlideManager.showImage(context, item, holder.getView<ImageView>(R.id.item_consult_image))
    }
}
