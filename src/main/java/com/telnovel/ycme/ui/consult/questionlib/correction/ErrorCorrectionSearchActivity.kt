/*
 * Runs a search screen for error-correction entries, in which the user picks a major, then a book,
 * and may add a keyword and a page number before searching. On start the view model loads the
 * majors and books for the app's project. Picking a major reloads the books, and each new book
 * list clears the chosen book. Searching resets pageIndex to 1 and fetches the first page.
 * Scrolling to the end raises pageIndex, and the data observer uses that shared value to decide
 * whether to replace the list or append to it.
 */
package com.telnovel.ycme.ui.consult.questionlib.correction

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityErrorCorrectionSearchBinding
import com.telnovel.ycme.ui.consult.book.BookItem
import com.telnovel.ycme.ui.consult.book.ProjectItem
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.dialog.BottomSheetPicker
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

class ErrorCorrectionSearchActivity : BaseActivity() {

    /**
     * One-based page counter shared with the data observer, where 1 means replace the list and any
     * higher value means append.
     */
    private var pageIndex = 1

    private val projectList = ArrayList<ProjectItem>()
    private val bookList = ArrayList<BookItem>()
    /**
     * Zero means no major has been chosen, and the book picker refuses to open until this is
     * positive.
     */
    private var majorId: Int = 0
    /**
     * Null until a book is picked, and reset to null whenever a new book list arrives.
     */
    private var bookId: Int? = null
    private lateinit var viewModel: ErrorCorrectionSearchViewModel
    private lateinit var adapter: ErrorCorrectionAdapter
    private lateinit var binding: ActivityErrorCorrectionSearchBinding
    /**
     * Null when the page field is empty or not a number, and passed to the search as null in that
     * case.
     */
    private var bookPage: Int? = null
    /**
     * Captured only in search(), so later pages reuse the keyword of the last search even if the
     * input has been edited since.
     */
    private var key: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErrorCorrectionSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()

    }

    private fun initRecyclerView() {
        adapter = ErrorCorrectionAdapter()
        binding.recyclerView.adapter = adapter

        // The layout manager is chosen here only on pads. On other devices it is not set in this
        // code.
        if (Utils.isPad(context)) {
            setLayoutManager(resources.configuration)
        }
        adapter.setEmptyView(R.layout.empty_view_no_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The counter is raised before loading so the data observer sees a value above 1 and
            // appends.
            pageIndex++
            loadList()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            ConsultDetailActivity.start(context, item.id)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ErrorCorrectionSearchViewModel::class.java)
        // Majors are copied into a local list because the picker's confirm index is used as a
        // position in it.
        viewModel.majorList.observe(this, Observer { list ->
            projectList.clear()
            projectList.addAll(list)
        })

        // Every book list, including the first one, clears the shown book, the page field and
        // bookId, so a book from a previous major cannot be searched.
        viewModel.bookList.observe(this, Observer { list ->
            binding.tvBookName.text = ""
            binding.etPageIndex.setText("")
            bookId = null
            bookList.clear()
            bookList.addAll(list)
        })

        // For example, a search posts page 1 and setList replaces the list. Load-more then sets
        // page 2: a non-empty page is appended and loading completes, while an empty page ends
        // load-more. A failed request also arrives here as an empty list.
        viewModel.data.observe(this, Observer { list ->
            if (pageIndex == 1) {
                adapter.setList(list)
            } else {
                if (list.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })

        viewModel.message.observe(this, Observer { msg ->
            ToastUtil.showShort(msg)
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvProject.throttleClick {
            // The major list is still empty until loadBookInfo succeeds, so a toast is shown
            // instead of the picker.
            if (projectList.isNotEmpty()) {
                showProjectPicker()
            } else {
                ToastUtil.showToast("数据正在加载！")
            }
        }

        binding.tvBookName.throttleClick {
            // Books depend on the chosen major, so a major must be picked first.
            if (majorId <= 0) {
                ToastUtil.showToast("请先选择专业")
            } else {
                if (bookList.isNotEmpty()) {
                    showBookPicker()
                } else {
                    ToastUtil.showToast("无纠错图书！")
                }
            }
        }

        binding.btnSearch.throttleClick {
            // A null or non-positive bookId blocks the search.
            if ((bookId ?: 0) <= 0) {
                ToastUtil.showShort("请选择图书！")
            } else {
                search()
            }
        }
    }


    override fun loadData() {
        viewModel.loadBookInfo()
    }

    private fun loadList() {
        viewModel.loadData(key, bookId, bookPage, pageIndex)
    }

    private fun search() {
        key = binding.etInput.text.toString()
        try {
            // toIntOrNull returns null for bad input rather than throwing.
            bookPage = binding.etPageIndex.text.toString().toIntOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resetting to 1 makes the observer replace the old results instead of appending to them.
        pageIndex = 1
        loadList()
    }

    private fun showProjectPicker() {
        val picker = BottomSheetPicker.newInstance("选择专业")
        // The index points into projectList, because items below are built from it in the same
        // order.
        picker.setConfirmListener { text, index ->
            binding.tvProject.text = text

            majorId = projectList[index].id
            // The resulting book list reaches the bookList observer, which clears any earlier book
            // selection.
            loadBookList(majorId)
        }
        val items = ArrayList<String>()
        projectList.forEach { items.add(it.name) }
        picker.setItems(items)
        picker.show(supportFragmentManager, "project")
    }

    private fun loadBookList(majorId: Int) {
        viewModel.loadBookList(majorId)
    }

    private fun showBookPicker() {
        val picker = BottomSheetPicker.newInstance("选择纠错图书")
        picker.setConfirmListener { text, index ->
            bookId = bookList[index].id
            // A non-positive id leaves the name blank, in line with the search button's guard.
            if ((bookId ?: 0) > 0) {
                binding.tvBookName.text = text
            } else {
                binding.tvBookName.text = ""
            }
        }
        val items = ArrayList<String>()
        bookList.forEach { items.add(it.name) }
        picker.setItems(items)
        picker.show(supportFragmentManager, "book")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is chosen again on pads only, so rotating switches between grid and list.
        if (Utils.isPad(context)) {
            setLayoutManager(newConfig)
        }
    }

    private fun setLayoutManager(config: Configuration) {
        // Landscape shows two columns and portrait shows a single list.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        if (::adapter.isInitialized) {
            // Reattaches the same adapter to the new layout manager, with false so existing views
            // are not removed and recycled.
            binding.recyclerView.swapAdapter(adapter, false)
        }
    }

    companion object {
        /**
         * Starts the screen without extras, because all input is gathered on the screen itself.
         */
        fun start(context: Context) {
            Intent(context, ErrorCorrectionSearchActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
