/*
 * Supplies a ViewPager2 with a fixed list of fragments, handing back the existing instance at each
 * page position instead of building new ones.
 */
package com.telnovel.ycme.ui.gift.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val list: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = list.size
    override fun createFragment(position: Int) = list[position]
}
