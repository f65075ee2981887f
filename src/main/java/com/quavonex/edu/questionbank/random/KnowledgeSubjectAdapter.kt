/*
 * Binds subject nodes by setting the name text and its selected state from isSelected. This
 * adapter has no checker and registers no child clicks, unlike the chapter adapter.
 */
package com.quavonex.edu.questionbank.random

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.KnowledgeNode

class KnowledgeSubjectAdapter : BaseQuickAdapter<KnowledgeNode, BaseViewHolder>(R.layout.item_knowledge_subject) {

    override fun convert(holder: BaseViewHolder, item: KnowledgeNode) {
        holder.getViewOrNull<TextView>(R.id.item_name)?.apply {
            isSelected = item.isSelected
            text = item.name
        }
    }
}
