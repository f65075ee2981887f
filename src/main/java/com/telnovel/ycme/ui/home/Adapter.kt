/*
 * Shows home-page sections in one list whose rows are drawn by item providers, choosing each row's
 * view type from the section's type field.
 */
package com.telnovel.ycme.ui.home

import com.telnovel.ycme.ui.home.provider.BookProvider
import com.telnovel.ycme.ui.home.provider.CourseProvider
import com.telnovel.ycme.ui.home.provider.FreeCourseProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class Adapter(
    data: MutableList<HomeSectionBean>
) : BaseProviderMultiAdapter<HomeSectionBean>(data) {

    // Section types that have a provider; any other type falls back to 1
    private val types = intArrayOf(1, 5, 6)

    init {
        addItemProvider(CourseProvider())
        addItemProvider(FreeCourseProvider())
        addItemProvider(BookProvider())
    }

    /**
     * Only 1, 5 or 6 is ever returned, so a section of type 3 is drawn as type 1.
     */
    override fun getItemType(data: List<HomeSectionBean>, position: Int): Int {
        val type = data[position].type
        return if (types.contains(type)) type else 1
    }
}
