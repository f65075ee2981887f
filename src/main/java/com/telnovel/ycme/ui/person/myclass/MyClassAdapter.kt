/*
 * Binds each UserClass to a row of item_my_class, showing only its name. The rows come from
 * whatever list the caller sets.
 */
package com.telnovel.ycme.ui.person.myclass

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.UserClass

/**
 * One row per class the user has joined.
 */
class MyClassAdapter : BaseQuickAdapter<UserClass, BaseViewHolder>(R.layout.item_my_class) {
    override fun convert(holder: BaseViewHolder, item: UserClass) {
        holder.setText(R.id.item_class_name, item.name)
    }
}
