/*
 * A node adapter that registers three item providers but reports the constructor's viewType for
 * every position, so the provider matching that type renders every row.
 */
package com.telnovel.ycme.ui.gift.detail

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class GiftAdapter(
    private val viewType: Int,
) : BaseNodeAdapter() {

    init {
        addItemProvider(NormalProvider())
        addItemProvider(CourseHeaderProvider())
        addItemProvider(CourseProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return viewType
    }
}
