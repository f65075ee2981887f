/*
 * Shows the goods list for one course and navigates when a row is tapped. newInstance stores the
 * course id in the arguments, onCreate reads it back, and onViewCreated sets up the adapter,
 * observes the view model, then starts the load. A tap first checks the overlay permission, then
 * routes by the item's flags and starts the floating player window.
 */
package com.quavonex.chat.ui.live.aliyun.book

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quavonex.chat.databinding.FragmentBookListBinding
import com.quavonex.common.app.App
import com.quavonex.common.floatplay.PIPManager
import com.quavonex.common.ui.ActivityJumpUtil

class BookListFragment : Fragment() {
    private lateinit var viewModel: BookListViewModel
    private lateinit var binding: FragmentBookListBinding
    private lateinit var adapter: BookListAdapter

    /**
     * Stays 0 when there are no arguments or no course_id key, and is passed unchanged to the load
     * request.
     */
    private var courseId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(courseId: Int) = BookListFragment().apply {
            arguments = Bundle().apply {
                putInt("course_id", courseId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseId = it.getInt("course_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // bindViewModel must run before loadBookList because viewModel is lateinit and only
        // assigned there. initRecyclerView comes first because the observer writes to adapter.
        bindViewModel()
        viewModel.loadBookList(courseId)
    }

    private fun initRecyclerView() {
        adapter = BookListAdapter()
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            // 检查是否有悬浮窗权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                    App.getInstance()
                )
            ) {
                AlertDialog.Builder(context)
                    .setMessage("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限")
                    .setNegativeButton("否") { _, _ -> jump(position) }
                    .setPositiveButton("是") { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + App.getInstance().packageName)
                            )
                        )
                    }
                    .show()
                // Returning here stops navigation until the user answers the dialog.
                return@setOnItemClickListener
            }

            jump(position)
        }
    }

    private fun jump(position: Int) {
        val item = adapter.getItem(position)

        // These are separate ifs. goodsType 50 matches only the store route, and goodsType 1
        // matches at most one of pack or live because Info levels 1 and 2 exclude each other.
        if (item.jumpToStore) {
            ARouter.getInstance().build("/main/store")
                .withString("url", item.link)
                .navigation()
        }

        if (item.jumpToPack) {
            ActivityJumpUtil.jumpToCoursePack(item.goodsId, item.name);
        }

        if (item.jumpToLive) {
            ActivityJumpUtil.jumpToLiveCourse(item.goodsId);
        }

        // The floating window starts even when no route matched.
        PIPManager.getInstance(activity).startFloatWindow()

    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(BookListViewModel::class.java)
        viewModel.bookList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                adapter.setList(list)
            }
        }
    }
}
