/*
 * Renders ExamNode trees, choosing the registered provider for each row by the node's itemType.
 */
package com.quavonex.exam.ui.list

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.exam.network.ExamNode

class QuestionCatalogAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(ExamProvider())
        addNodeProvider(UnitProvider())
        addNodeProvider(RootUnitProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Each row must be an ExamNode whose itemType matches one provider's itemViewType.
        val node = data[position] as ExamNode
        return node.itemType
    }
}
