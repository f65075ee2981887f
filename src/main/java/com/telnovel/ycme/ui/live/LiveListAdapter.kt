/*
 * Binds LiveCourse rows into item_live_course_list views for a list whose live-state badge is set
 * by the constructor's type, not by each course. convert fills in the title, live time, price,
 * discount flag and VIP-price visibility, and loads the cover through GlideManager. It then styles
 * the state badge: the text and background come from getLiveStateStr and getLiveStateBg, while the
 * start icon comes from the item's liveStateIcon. LoadMoreModule adds the adapter's load-more
 * support.
 */
package com.telnovel.ycme.ui.live

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnovel.ycme.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager

/**
 * type picks the badge state: 1 is on air, 2 is replay, and any other value is not started; every
 * row in one adapter shares it.
 */
class LiveListAdapter(private val type: Int):BaseQuickAdapter<LiveCourse, BaseViewHolder>(R.layout.item_live_course_list), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: LiveCourse) {
        holder.setText(R.id.item_course_title, item.title)
                .setText(R.id.item_course_description, item.liveTime)
                .setVisible(R.id.item_course_discount, item.hasDiscount())
                .setText(R.id.item_course_price, item.priceString)
                .setVisible(R.id.vip_price_layout, item.showVipPrice())
                .setText(R.id.item_course_vip_price, StringUtil.formatPrice("￥%s", item.getVipPrice()))
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.item_course_cover))
        holder.getView<TextView>(R.id.item_course_live_state).apply {
            text = getLiveStateStr()
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@LiveListAdapter.context, item.liveStateIcon), null, null, null)
            setBackgroundResource(getLiveStateBg())
            // Replay badges (type 2) get 8dp horizontal padding and a 4dp icon gap, while other
            // types get 4dp and 2dp; vertical padding is 2dp in both cases.
            if (type == 2){
                compoundDrawablePadding = SizeUtils.dp2px(4f)
                setPadding(SizeUtils.dp2px(8f),SizeUtils.dp2px(2f),SizeUtils.dp2px(8f),SizeUtils.dp2px(2f))
            }else{
                compoundDrawablePadding = SizeUtils.dp2px(2f)
                setPadding(SizeUtils.dp2px(4f),SizeUtils.dp2px(2f),SizeUtils.dp2px(4f),SizeUtils.dp2px(2f))
            }
        }

    }

    fun getLiveStateStr():String{
        return if(type == 1){"直播中"}else if (type == 2){"回看"}else{"未开始"}
    }

    fun getLiveStateIcon():Int{
        return if(type == 1){R.drawable.ic_live_on_air}else if (type == 2){R.drawable.ic_live_review}else{ R.drawable.ic_live_not_started}
    }

    fun getLiveStateBg():Int{
        return if(type == 1){R.drawable.live_on_air_bg}else if (type == 2){R.drawable.live_review_bg}else{ R.drawable.live_not_started_bg}
    }
}
