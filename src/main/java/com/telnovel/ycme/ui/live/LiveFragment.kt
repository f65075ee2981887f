/*
 * Shows three lists of live courses (a living list, a forecast list and a record list) fed by
 * LiveViewModel's LiveData, with two tabs that switch between the forecast and record lists.
 * onViewCreated must run initRecyclerView before bindViewModel and switch_, because the observers
 * and listeners use the adapters that it creates. Only the view model loads data, and its
 * emissions flow into the adapters. The page indices decide whether an emission replaces a list or
 * is appended to it. Two event subscriptions reload everything, and the project-selection event
 * also stores the chosen project id on App first.
 */
package com.telnovel.ycme.ui.live

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentLiveBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.home.project.ProjectBean
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils

class LiveFragment : BaseFragment() {
    /**
     * Page counters for the forecast and record lists. Only the pull-to-refresh handler changes
     * them, resetting both to 1.
     */
    private var forecastPageIndex = 1
    private var recordPageIndex = 1
    /**
     * Selected tab: 1 shows the forecast list and 2 shows the record list. It starts at 1, so the
     * forecast tab opens first.
     */
    private var type = 1

    private lateinit var viewModel: LiveViewModel
    private lateinit var livingAdapter: LiveListAdapter
    private lateinit var forecastAdapter: LiveListAdapter
    private lateinit var recordAdapter: LiveListAdapter

    private lateinit var binding: FragmentLiveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        setListener()
        // Applies the initial tab styling before any data arrives.
        switch_()
        loadData()

        EventUtils.subscribe(this,
            "event_update_selected_project",
            object :
                EventUtils.Callback<ProjectBean>() {
                override fun onEvent(`object`: ProjectBean) {
                    // Stores the selected project id globally before reloading, so later requests
                    // can read the new project.
                    App.getInstance().setProjectId(`object`.id)
                    loadData()
                }
            })
        EventUtils.subscribe(this,
            "event_update_home_and_live",
            object :
                EventUtils.Callback<Any>() {
                override fun onEvent(`object`: Any) {
                    loadData()
                }
            })

    }

    private fun initRecyclerView() {
        // On tablets the orientation decides the layout managers. The adapters do not exist yet at
        // this point, so the isInitialized guards in setLayoutManager skip swapAdapter on this
        // first call.
        if (Utils.isPad(context)) {
            val configuration = resources.configuration
            setLayoutManager(configuration)
        }
        // Each LiveListAdapter gets a distinct int argument: 1 for the living list, 0 for forecast
        // and 2 for record.
        livingAdapter = LiveListAdapter(1)
        binding.livingRecyclerView.adapter = livingAdapter
        livingAdapter.setOnItemClickListener { _, _, position ->
            jump(livingAdapter.getItem(position).id)
        }

        forecastAdapter = LiveListAdapter(0)
        binding.forecastRecyclerView.adapter = forecastAdapter
        forecastAdapter.setEmptyView(R.layout.empty_view_no_course)
        forecastAdapter.setOnItemClickListener { _, _, position ->
            jump(
                forecastAdapter.getItem(position).id
            )
        }

        recordAdapter = LiveListAdapter(2)
        binding.recordRecyclerView.adapter = recordAdapter
        recordAdapter.setEmptyView(R.layout.empty_view_no_course)
        recordAdapter.setOnItemClickListener { _, _, position ->
            jump(
                recordAdapter.getItem(position).id
            )
        }
    }

    /**
     * Guests are sent to login instead of the course page. The course id is then not passed on.
     */
    private fun jump(id: Int) {
        if (!App.getInstance().isLogin) {
            ActivityJumpUtil.jumpToLogin(context)
            return
        }
        ActivityJumpUtil.jumpToLiveCourse(context, id)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(LiveViewModel::class.java)

        viewModel.livingList.observe(viewLifecycleOwner) { datas ->
            binding.refreshLayout.finishRefresh()
            // The living section title is hidden whenever the list is empty.
            binding.livingTitle.visibility = if (datas.isEmpty()) View.GONE else View.VISIBLE
            livingAdapter.setList(datas)
        }

        viewModel.forecastList.observe(viewLifecycleOwner) {
            // On page 1 the whole list is replaced. On later pages an empty result marks load-more
            // as ended, and a non-empty one is appended.
            if (forecastPageIndex == 1) {
                forecastAdapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    forecastAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    forecastAdapter.addData(it)
                    forecastAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        viewModel.recordList.observe(viewLifecycleOwner) {
            // Uses the same replace-or-append rule as the forecast list, keyed on recordPageIndex.
            if (recordPageIndex == 1) {
                recordAdapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    recordAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    recordAdapter.addData(it)
                    recordAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }


    private fun setListener() {
        binding.refreshLayout.setOnRefreshListener {
            // A refresh restarts both paged lists from page 1, so their next emissions replace the
            // lists instead of appending.
            forecastPageIndex = 1
            recordPageIndex = 1
            loadData()
        }

        binding.tvLiveForecast.setOnClickListener {
            // A tap on the tab that is already selected does nothing, so the styling is not
            // reapplied.
            if (type == 1) return@setOnClickListener
            type = 1
            switch_()
        }

        binding.tvLiveRecord.setOnClickListener {
            if (type == 2) return@setOnClickListener
            type = 2
            switch_()
        }
    }

    /**
     * Derives both tabs' selected state, typeface, colour and list visibility from type. For
     * example, with type 2 the record tab is bold and its list is visible, while the forecast list
     * is GONE.
     */
    private fun switch_() {
        binding.tvLiveForecast.isSelected = type == 1
        binding.tvLiveForecast.setTypeface(if (type == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.tvLiveForecast.setTextColor(Color.parseColor(if (type == 1) "#FF0F1D34" else "#FF66768A"))
        binding.forecastRecyclerView.visibility = if (type == 1) View.VISIBLE else View.GONE


        binding.tvLiveRecord.isSelected = type == 2
        binding.tvLiveRecord.setTypeface(if (type == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.tvLiveRecord.setTextColor(Color.parseColor(if (type == 2) "#FF0F1D34" else "#FF66768A"))
        binding.recordRecyclerView.visibility = if (type == 2) View.VISIBLE else View.GONE
    }

    /**
     * Only asks the view model to load. The page indices are left untouched.
     */
    override fun loadData() {
        viewModel.loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After rotation on a tablet, the layout managers are rebuilt for the new orientation.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig)
        }
    }

    private fun setLayoutManager(configuration: Configuration) {
        // Landscape uses a two-column grid, and portrait uses a single-column linear list.
        binding.livingRecyclerView.layoutManager = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            GridLayoutManager(
                context,
                2
            ) else LinearLayoutManager(context)

        // Re-sets the same adapter after the layout manager changes. Passing false keeps the
        // existing views instead of removing and recycling them.
        if (::livingAdapter.isInitialized)
            binding.livingRecyclerView.swapAdapter(livingAdapter, false)

        binding.forecastRecyclerView.layoutManager = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            GridLayoutManager(
                context,
                2
            ) else LinearLayoutManager(context)

        if (::forecastAdapter.isInitialized)
            binding.forecastRecyclerView.swapAdapter(forecastAdapter, false)

        binding.recordRecyclerView.layoutManager = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            GridLayoutManager(
                context,
                2
            ) else LinearLayoutManager(context)

        if (::recordAdapter.isInitialized)
            binding.recordRecyclerView.swapAdapter(recordAdapter, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LiveFragment {
            val fragment = LiveFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
