/*
 * Renders each project group as a title above a nested grid of its projects. Every bind attaches a
 * new ProjectAdapter over that group's own list, plus a grid layout whose column count follows the
 * current orientation.
 */
package com.telnovel.ycme.ui.home.project

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectProjectAdapter(data: MutableList<ProjectListBean>) :
    BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_project_list, data) {

    override fun convert(helper: BaseViewHolder, item: ProjectListBean) {
        helper.setText(R.id.item_project_list_title, item.name)
        val recyclerView = helper.getView<RecyclerView>(R.id.item_project_recycler_view)
        recyclerView.adapter = ProjectAdapter(item.list)
        val orientation = context.resources.configuration.orientation
        // Landscape gives 5 columns; portrait or an undefined orientation gives 3. A rebind after
        // rotation picks up the new count.
        val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
    }
}
