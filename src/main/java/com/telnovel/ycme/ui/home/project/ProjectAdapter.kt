/*
 * Shows one project as a tappable text cell whose selected state mirrors the item. A tap posts an
 * event instead of changing anything here: the no-change event if the project is already selected,
 * otherwise the item itself for the listening screen to apply.
 */
package com.telnovel.ycme.ui.home.project

import android.widget.TextView
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils

class ProjectAdapter(data: MutableList<ProjectBean>) :
    BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_project, data) {

    override fun convert(helper: BaseViewHolder, item: ProjectBean) {
        val textView = helper.getView<TextView>(R.id.item_project_name)
        textView.isSelected = item.isSelected
        textView.text = item.name
        textView.setOnClickListener {
            val flag = item.isSelected
            // The flag is read at tap time, so the choice follows whatever selection the activity
            // last wrote to this item.
            if (flag) {
                EventUtils.postEvent("event_selected_project_not_change")
            } else {
                EventUtils.postEvent(
                    item,
                    "event_update_selected_project"
                )
            }
        }
    }
}
