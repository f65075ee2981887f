/*
 * Binds one calendar day cell by giving the week label and day number the item's selected state
 * and a bold typeface when selected, or the regular typeface otherwise. It then sets the texts,
 * the status icon and the tab marker. The typeface is set in both branches because recycled
 * holders keep the previous cell's style.
 */
package com.quavonex.task.ui.task

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.task.R

class CalendarAdapter : BaseQuickAdapter<DayItem, BaseViewHolder>(R.layout.item_calendar) {

    override fun convert(holder: BaseViewHolder, item: DayItem) {
        val tvWeek = holder.getView<TextView>(R.id.item_calendar_week)
        tvWeek.isSelected = item.isSelected

        val dayWeek = holder.getView<TextView>(R.id.item_calendar_day)
        dayWeek.isSelected = item.isSelected

        if (item.isSelected) {
            tvWeek.typeface = Typeface.DEFAULT_BOLD
            dayWeek.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvWeek.typeface = Typeface.DEFAULT
            dayWeek.typeface = Typeface.DEFAULT
        }
        // setVisible keeps the tab marker's space when it is hidden, so selected and unselected
        // cells have the same layout.
        holder.setText(R.id.item_calendar_week, item.week)
            .setText(R.id.item_calendar_day, String.format("%s", item.day))
            .setImageResource(R.id.item_calendar_state, item.icon)
            .setVisible(R.id.item_calendar_tab, item.isSelected)
    }
}
