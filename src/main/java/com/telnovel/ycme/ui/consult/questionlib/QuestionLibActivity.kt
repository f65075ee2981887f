/*
 * Screen that shows a paged list of questions, filtered by a search keyword and an optional
 * chapter, and opens a detail screen on tap. onCreate wires the adapter, the view model observers
 * and the listeners, then requests the first page and the chapter tree. Every filter change sets
 * pageIndex back to 1 and calls loadData, while scrolling to the end increments pageIndex. The
 * data observer reads that shared pageIndex to decide whether a result replaces the list or is
 * appended to it. On tablets the layout manager follows the screen orientation.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityQuestionLibBinding
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultQuestionDetailActivity
import com.blankj.utilcode.util.StringUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

class QuestionLibActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, QuestionLibActivity::class.java))
        }
    }

    private lateinit var viewModel: QuestionLibViewModel
    lateinit var binding: ActivityQuestionLibBinding
    private lateinit var adapter: QuestionLibAdapter

    /**
     * Backing list handed to the adapter; the item click handler looks up the tapped position
     * here.
     */
    private val list = arrayListOf<QuestionItem>()
    /**
     * Page 1 means a fresh query; the data observer depends on this value.
     */
    var pageIndex = 1
    private var questionChapterId: Int? = null
    private var key = ""

    private var chapterList: MutableList<QuestionChapter> = mutableListOf()

    /**
     * The adapter must exist before the observers run, and viewModel is lateinit, so bindViewModel
     * must run before loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionLibBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()

        viewModel.loadQuestionChapter()
    }

    private fun initRecyclerView() {
        adapter = QuestionLibAdapter(list)
        binding.recyclerView.adapter = adapter
        // The layout manager is only set here on tablets.
        if (Utils.isPad(context)) {
            val configuration = resources.configuration
            setLayoutManager(configuration)
        }
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // Loading more advances the page but skips showLoading, so no loading dialog is shown
        // while paging.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            viewModel.loadData(questionChapterId, key, pageIndex)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            ConsultQuestionDetailActivity.start(context, item.id)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(QuestionLibViewModel::class.java)
        // Copies the chapters into the list passed to the chapter picker; the subject button is
        // only made visible once some chapters arrive.
        viewModel.chapterList.observe(this) {
            chapterList.clear()
            chapterList.addAll(it)
            if (chapterList.isNotEmpty()) {
                binding.tvSubject.visibility = View.VISIBLE
            }
        }
        viewModel.data.observe(this) {
            hideLoading()
            // Example: on page 1 a null result clears the list and shows the empty view; on page 3
            // an empty result calls loadMoreEnd to stop further paging.
            if (pageIndex == 1) {
                list.clear()
                if (it != null) {
                    list.addAll(it)
                }
                adapter.setList(list)
            } else {
                if (it == null || it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId ==EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.etInput.getText().toString()
                // Searching again with the current keyword is ignored, so no reload happens.
                if (TextUtils.equals(keyword, key)) {
                    return@setOnEditorActionListener true
                }
                // Input made only of whitespace is ignored.
                if (keyword.isNotEmpty() && StringUtils.isSpace(keyword)) {
                    return@setOnEditorActionListener true
                }

                this.key = keyword
                pageIndex = 1
                loadData()

                //隐藏键盘
                KeyboardUtil.hideSoftInput(context, binding.etInput)
            }
            // Returns true only for skipped searches; after running a search it still returns
            // false.
            return@setOnEditorActionListener false
        }
        // Performs the same checks and reload as the keyboard search action.
        throttleClick(binding.tvSearch){
            val keyword = binding.etInput.getText().toString()
            if (TextUtils.equals(keyword, key)) {
                return@throttleClick
            }
            if (keyword.isNotEmpty() && StringUtils.isSpace(keyword)) {
                return@throttleClick
            }

            this.key = keyword
            pageIndex = 1
            loadData()

            //隐藏键盘
            KeyboardUtil.hideSoftInput(context, binding.etInput)
        }
        throttleClick(binding.tvSubject) {
            binding.tvSubject.isSelected = true
            val chapter = BottomSheetSelectQuestionChapter.newInstance()
            chapter.setList(chapterList)
            chapter.onDismiss = { binding.tvSubject.isSelected = false }
            // Confirming a chapter stores its id and reloads from page 1, keeping the current
            // keyword.
            chapter.onConfirm = { chapterName, chapterId ->
                binding.tvSubject.text = chapterName
                this.questionChapterId = chapterId
                pageIndex = 1
                loadData()
            }
            chapter.show(supportFragmentManager, "subject")
        }
    }

    /**
     * Shows the loading indicator; the data observer hides it when a result arrives.
     */
    override fun loadData() {
        showLoading()
        viewModel.loadData(questionChapterId, key, pageIndex)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Utils.isPad(context)) {
            setLayoutManager(newConfig)
        }
    }

    /**
     * Landscape gives a two-column grid and portrait a single column. swapAdapter reattaches the
     * adapter after the layout manager changes, and the isInitialized check avoids an exception if
     * this runs before the adapter exists.
     */
    private fun setLayoutManager(config: Configuration) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏展示
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        if (::adapter.isInitialized) {
            binding.recyclerView.swapAdapter(adapter, false)
        }
    }
}
