/*
 * Hosts a tab strip and a view pager that show the consultation list pages supplied by Adapter.
 * Tab selection and the swiped page are kept in sync by two listeners. resizeContent from
 * BaseActivity is applied to both views on create and again on every configuration change.
 */
package com.telnovel.ycme.ui.consult.myconsult

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.telnovel.ycme.databinding.ActivityMyConsultBinding
import com.google.android.material.tabs.TabLayout
import com.quavonex.common.BaseActivity

/**
 * 我的咨询列表
 */
class MyConsultActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyConsultActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyConsultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyConsultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContent(binding.tabLayout, binding.viewPager)

        binding.viewPager.adapter = Adapter(supportFragmentManager)
        // Both listeners are needed: the first moves the pager when a tab is tapped, and the
        // second moves the tab indicator when the pager is swiped.
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeContent(binding.tabLayout, binding.viewPager)
    }
}
