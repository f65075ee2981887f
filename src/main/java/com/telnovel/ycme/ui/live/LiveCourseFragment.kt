/*
 * Shows a paged list of live courses, reloading from page 1 on pull-to-refresh or on two app
 * events, and asking for the next page when the adapter's load-more fires. pageIndex is the shared
 * state: each trigger sets it before calling loadData, and the data and message observers read it
 * afterwards to choose between replacing the list, appending to it, or stepping back a failed
 * page. An item tap sends the user to login when they are not logged in, and otherwise opens the
 * tapped course by its id. On tablets the list shows two columns in landscape and one in portrait,
 * set when the view is created and again on each configuration change.
 */
package com.telnovel.ycme.ui.live

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentLiveCourseBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.home.project.ProjectBean
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import kotlin.jvm.JvmStatic

class LiveCourseFragment : BaseFragment() {

    private lateinit var binding: FragmentLiveCourseBinding
    private lateinit var adapter: LiveCourseAdapter
    private lateinit var viewModel: LiveCourseViewModel
    /**
     * Backing list handed to the adapter; item clicks look up the course id here by position.
     */
    private val list = ArrayList<LiveCourse>()
    /**
     * One-based page number of the most recent request.
     */
    private var pageIndex = 1
    private var hideTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            hideTitle = it.getBoolean("hide_title", false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(hideTitle: Boolean = false) =
            LiveCourseFragment().apply {
                // Storing the flag in arguments rather than in a field lets onCreate read it back
                // after the system recreates the fragment.
                arguments = Bundle().apply {
                    putBoolean("hide_title", hideTitle)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveCourseBinding.inflate(inflater, container, false)
        binding.tvTitle.visibility = if (hideTitle) View.GONE else View.VISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        loadData()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        EventUtils.subscribe(this, "event_update_selected_project", object :
            EventUtils.Callback<ProjectBean>() {
            override fun onEvent(projectBean: ProjectBean) {
                pageIndex = 1
                // The view model reads the project id from App when it builds the request, so the
                // id must be stored before loadData runs.
                App.getInstance().setProjectId(projectBean.id)
                loadData()
            }
        })

        EventUtils.subscribe(this, "event_update_home_and_live", object :
            EventUtils.Callback<Any>() {
            override fun onEvent(t: Any) {
                pageIndex = 1
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = LiveCourseAdapter(list)
        binding.recyclerView.adapter = adapter
        
        // 根据屏幕方向和设备类型设置布局
        if (Utils.isPad(requireContext())) {
            setLayoutManager(resources.configuration)
        }
        adapter.setEmptyView(R.layout.empty_view_no_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advances to the next page before requesting it; the message observer steps it back
            // if that request fails.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            // 检查登录状态
            if (!App.getInstance().isLogin()) {
                ActivityJumpUtil.jumpToLogin(context)
                return@setOnItemClickListener
            }
            
            ActivityJumpUtil.jumpToLiveCourse(context, list[position].id)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(LiveCourseViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) {
            // The branch uses pageIndex as it is when the data arrives, so a page-1 result
            // replaces the list while a later page is appended.
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                list.clear()
                if (it != null) {
                    list.addAll(it)
                }
                adapter.setList(it)
            } else {
                // An empty or null later page ends load-more instead of appending.
                if (it.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            ToastUtil.showShort(it)
            // Stops the refresh indicator as failed. A failed later page marks load-more as failed
            // and steps the page back so the next attempt asks for the same page.
            binding.refreshLayout.finishRefresh(false)
            if (pageIndex > 1) {
                // For example, a failed request for page 3 sets pageIndex back to 2, so the next
                // load-more asks for page 3 again.
                pageIndex--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        // 根据屏幕方向和设备类型更新RecyclerView布局
        if (Utils.isPad(requireContext())) {
            // 平板横屏显示两列
            // 平板竖屏显示一列
            setLayoutManager(newConfig)
        }
    }
    
    private fun setLayoutManager(config: Configuration) {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        
        if (isLandscape) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        
        // Re-attaches the same adapter after the layout manager changes, passing false so existing
        // item views are kept rather than removed and recycled.
        if (::adapter.isInitialized) {
            binding.recyclerView.swapAdapter(adapter, false)
        }
    }
}
