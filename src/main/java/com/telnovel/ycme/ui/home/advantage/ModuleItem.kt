/*
 * One row's icon resource id, title, description and an integer action.
 */
package com.telnovel.ycme.ui.home.advantage

data class ModuleItem(val icon: Int, val title: String, val description: String, val action: Int)
