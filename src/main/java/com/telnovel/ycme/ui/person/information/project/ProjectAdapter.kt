/*
 * Binds one project per grid cell, showing its name and mirroring the bean's isSelected flag in
 * the view's selected state, so rebinding after a toggle updates the look.
 */
package com.telnovel.ycme.ui.person.information.project

import android.animation.Animator
import android.widget.TextView

import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.project.ProjectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProjectAdapter(data: MutableList<ProjectBean>) :
    BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_project, data) {

    override fun convert(holder: BaseViewHolder, item: ProjectBean) {
        holder.getView<TextView>(R.id.item_project_name).apply {
            isSelected = item.isSelected
            text = item.name
        }
    }

    /**
     * Every item animates for 300 ms, whatever its index.
     */
    override fun startAnim(anim: Animator, index: Int) {
        anim.setDuration(300).start()
    }
}
