/*
 * Binds one category row per item: its title plus a nested grid of that category's projects. Each
 * bind makes a fresh ProjectAdapter over the category's own bean list, so selection toggles land
 * directly in the beans the activity reads on confirm.
 */
package com.telnovel.ycme.ui.person.information.project

import android.content.res.Configuration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.project.ProjectListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectProjectAdapter(data: MutableList<ProjectListBean>) :
    BaseQuickAdapter<ProjectListBean, BaseViewHolder>(R.layout.item_project_list, data) {

    override fun convert(holder: BaseViewHolder, item: ProjectListBean) {
        holder.setText(R.id.item_project_list_title, item.name)
            .getView<RecyclerView>(R.id.item_project_recycler_view).apply {
                val projectAdapter = ProjectAdapter(item.list!!)
                adapter = projectAdapter
                // Landscape shows 5 columns and portrait 3; only a rebind picks up a rotation.
                val spanCount =
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                        5
                    else 3
                layoutManager = GridLayoutManager(context, spanCount)
                // Position indexes item.list, the same list the nested adapter shows, and then
                // only that cell is rebound.
                projectAdapter.setOnItemClickListener { _, _, position ->
                    item.list!![position].apply {
                        isSelected = !isSelected
                    }
                    projectAdapter.notifyItemChanged(position)
                }
            }
    }
}
