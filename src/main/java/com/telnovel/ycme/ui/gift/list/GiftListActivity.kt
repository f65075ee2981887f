/*
 * Hosts two gift list pages in a ViewPager2 with matching tabs and triggers loading from one
 * place. needLoadData starts true, the update event sets it again, and onResume consumes it. So
 * loadData runs at most once per resume, and only when a load is due. Each load shows a spinner,
 * and the ViewModel's result hides it.
 */
package com.telnovel.ycme.ui.gift.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telnovel.ycme.R
import com.quavonex.common.BaseActivity
import com.quavonex.common.util.EventUtils

/**
 * My gift packs: an unreceived tab (type 2) and a received tab (type 1), both fed by one
 * activity-scoped GiftListViewModel. The list is fetched on start and again on the first resume
 * after an update event.
 */
class GiftListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GiftListActivity::class.java))
        }
    }

    private lateinit var viewModel: GiftListViewModel
    private var needLoadData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_list)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // The page order fixes which type each tab shows: position 0 gets type 2 and position 1
        // gets type 1, matching the titles array below.
        viewPager.adapter = FragmentAdapter(
            this,
            listOf(GiftListFragment.newInstance(2), GiftListFragment.newInstance(1))
        )
        val titles = arrayOf("待领取", "已领取")
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        viewModel = ViewModelProvider(this).get(GiftListViewModel::class.java)
        // Every value the result emits hides the spinner that loadData showed.
        viewModel.result.observe(this) { hideLoading() }
        EventUtils.subscribe(this, EVENT_UPDATE_GIFT_LIST, object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                // Only the flag is set here. The reload waits for the next onResume, so any number
                // of events while another screen is in front cost a single reload when the user
                // comes back.
                needLoadData = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (needLoadData) {
            needLoadData = false
            loadData()
        }
    }

    override fun loadData() {
        showLoading()
        viewModel.loadData()
    }
}
