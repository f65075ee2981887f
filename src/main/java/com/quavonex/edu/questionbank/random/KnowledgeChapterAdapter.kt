/*
 * Binds chapter nodes into rows. isSelected highlights the row and its name, while isChecked
 * drives a separate checker view whose taps are routed to the adapter's child-click listener.
 */
package com.quavonex.edu.questionbank.random

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.KnowledgeNode

class KnowledgeChapterAdapter : BaseQuickAdapter<KnowledgeNode, BaseViewHolder>(R.layout.item_knowledge_chapter) {

    init {
        // Without this registration, taps on the checker would not reach the child-click listener.
        addChildClickViewIds(R.id.item_checker)
    }

    override fun convert(holder: BaseViewHolder, item: KnowledgeNode) {
        holder.itemView.isSelected = item.isSelected
        // The two flags are independent, so a row can be highlighted without being checked.
        holder.getViewOrNull<View>(R.id.item_checker)?.isSelected = item.isChecked
        holder.getViewOrNull<TextView>(R.id.item_name)?.apply {
            isSelected = item.isSelected
            text = item.name
        }
    }
}
