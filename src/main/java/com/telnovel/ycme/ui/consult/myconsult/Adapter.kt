/*
 * Builds one MyConsultFragment per pager page, so the page count always equals the length of
 * types.
 */
package com.telnovel.ycme.ui.consult.myconsult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class Adapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Index order sets tab order: position 0 loads type 2 and position 1 loads type 1.
     */
    private val types = arrayOf(2, 1)
    override fun getItem(position: Int): Fragment {
        return MyConsultFragment.newInstance(types[position])
    }

    override fun getCount(): Int {
        return types.size
    }

}
