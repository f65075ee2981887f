/*
 * Shows a dialog that lists the goods for one course and routes a tapped item to the right screen.
 * The course id comes in through the argument bundle from newInstance and is read in onCreate.
 * onViewCreated sets up the adapter, then the ViewModel observer, then asks the ViewModel to load
 * the list. Each emission fills the adapter and the title. A tap may first ask for overlay
 * permission, then navigates and, if that permission is granted, starts the float window. Window
 * size is set in onStart and, on tablets only, again on rotation.
 */
package com.quavonex.chat.ui.live.aliyun.chat

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.chat.R
import com.quavonex.chat.databinding.BottomSheetGoodsListBinding
import com.quavonex.chat.ui.live.aliyun.book.BookListAdapter
import com.quavonex.chat.ui.live.aliyun.book.BookListViewModel
import com.quavonex.common.app.App
import com.quavonex.common.floatplay.PIPManager
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.Utils

class BottomSheetGoodsList : DialogFragment() {

    /**
     * Stays 0 when no argument bundle or key is present, and 0 is then passed to loadBookList.
     */
    private var courseId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(courseId: Int): BottomSheetGoodsList {
            val list = BottomSheetGoodsList()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            list.arguments = bundle
            return list
        }
    }

    private lateinit var binding: BottomSheetGoodsListBinding
    private lateinit var adapter: BookListAdapter
    private lateinit var viewModel: BookListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.courseId = it.getInt("course_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetGoodsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the observer in bindViewModel writes to adapter, and loadBookList
        // needs viewModel, both of which are lateinit.
        initRecyclerView()
        bindViewModel()
        setListener()
        viewModel.loadBookList(courseId)
    }

    private fun initRecyclerView() {
        adapter = BookListAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // On API 23 and up without overlay permission a dialog asks first. The negative button
        // still navigates but starts no float window. The positive button only opens the system
        // overlay permission screen for this package and does not navigate.
        adapter.setOnItemClickListener { _, _, i ->
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(App.getInstance())) {
                AlertDialog.Builder(context)
                    .setMessage("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限")
                    .setNegativeButton("否") { _, _ ->
                        jump(i)
                    }
                    .setPositiveButton("是") { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + App.getInstance().packageName)
                            )
                        )
                    }
                    .show()
            } else {
                jump(i)
            }
        }
    }

    /**
     * The flags are checked in order: jumpToStore wins over jumpToPack, and jumpToPack over
     * jumpToLive. If none is set, the item opens as a VOD course. After navigating, the float
     * window starts only when overlays are allowed, which below API 23 needs no permission.
     */
    private fun jump(position: Int) {
        val bookItem = adapter.getItem(position)
        if (bookItem.jumpToStore) {
            ARouter.getInstance()
                .build("/main/store")
                .withString("url", bookItem.link)
                .navigation()
            if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(App.getInstance())) {
                PIPManager.getInstance(activity)
                    .startFloatWindow()
            }
            // Returning here keeps a store item from also going through the course routing below.
            return
        }
        if (bookItem.jumpToPack) {
            ActivityJumpUtil.jumpToCoursePack(bookItem.goodsId, bookItem.name)
        } else {
            if (bookItem.jumpToLive) {
                ActivityJumpUtil.jumpToLiveCourse(bookItem.goodsId)
            } else {
                ActivityJumpUtil.jumpToVodCourse(bookItem.goodsId)
            }
        }
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(App.getInstance())) {
            PIPManager.getInstance(activity)
                .startFloatWindow()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(BookListViewModel::class.java)
        viewModel.bookList.observe(viewLifecycleOwner, { books ->
            adapter.setList(books)
            // An empty list gives the bare title. Otherwise the count goes in parentheses, for
            // example 3 items adds "(3)".
            if (books.isEmpty()) {
                binding.tvTitle.text = "商品"
            } else {
                binding.tvTitle.text = StringUtil.format("商品(%d)", books.size)
            }
        })
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val configuration = resources.configuration
        setLayoutParams(configuration)
    }

    /**
     * On devices that are not tablets, the size set in onStart is not updated on rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig)
        }
    }

    /**
     * This does nothing until the dialog and its window exist, which is why onStart calls it.
     * Landscape takes 40% of screen width and 70% of height, for example 2340x1080 gives 936x756.
     * Portrait fills the width and leaves room for a 16:9 area of full width and the status bar.
     * For example 1080x2340 with an 80 px bar gives 2340 - 607 - 80 = 1653, since 9720/16 is
     * integer division.
     */
    private fun setLayoutParams(config: Configuration) {
        dialog?.also { dialog ->
            dialog.window?.also { window ->
                val layoutParams = window.attributes
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.width = (ScreenUtils.getScreenWidth() * 0.4F).toInt()
                    layoutParams.height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
                } else {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height =
                        ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth() * 9 / 16 - BarUtils.getStatusBarHeight()
                }
                layoutParams.gravity = Gravity.BOTTOM
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

}
