/*
 * Renders nodes of the root-unit type as a fixed row in a node-tree list.
 */
package com.quavonex.exam.ui.list

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.exam.R
import com.quavonex.exam.network.ExamNode

/**
 * Row for ExamNode.TYPE_ROOT_UNIT: a plain spacer, its layout holds no data views.
 */
class RootUnitProvider : BaseNodeProvider() {

    /**
     * Must equal the type that such nodes report, so the adapter sends them to this provider and
     * its layout.
     */
    override val itemViewType: Int
        get() = ExamNode.TYPE_ROOT_UNIT

    override val layoutId: Int
        get() = R.layout.item_root_unit

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }
}
