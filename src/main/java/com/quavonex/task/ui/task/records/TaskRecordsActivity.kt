/*
 * Shows a paged list of task records from the task API, ten per page, with load-more paging.
 * onCreate reads the category extra, sets up the adapter and requests page 1. The load-more
 * listener and a successful return from the practice screen both call loadData again. pageIndex is
 * the shared cursor that decides whether a response replaces the list or extends it.
 */
package com.quavonex.task.ui.task.records

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.task.R
import com.quavonex.task.databinding.ActivityTaskRecordsBinding
import com.quavonex.task.network.Network
import com.quavonex.task.ui.course.TaskCourseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskRecordsActivity : BaseActivity() {
    private lateinit var binding: ActivityTaskRecordsBinding
    private lateinit var adapter: TaskRecordAdapter

    private var taskCategoryId = 0
    private var pageIndex: Int = 1

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK) {

        }
    }
    companion object {
        @JvmStatic
        fun start(context: Context, taskCategoryId:Int) {
            val intent = Intent(context, TaskRecordsActivity::class.java)
            intent.putExtra("task_category_id",taskCategoryId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the extra is absent.
        taskCategoryId = intent.getIntExtra("task_category_id",0)

        binding = ActivityTaskRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()

        showLoading()
        loadData()

        binding.ivBack.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        adapter = TaskRecordAdapter()
        binding.recyclerView.adapter = adapter

        // This placeholder stays until the first page arrives; onSuccess then swaps in the no-data
        // view, which shows only if page 1 comes back empty.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, so onFail rolls it back.
            pageIndex++
            loadData()
        }

        adapter.onCourseClick = {
            TaskCourseActivity.start(context,launcher,it)
        }

        adapter.onPracticeClick = {
            // request code checked in onActivityResult to reload the records
            it.navigation(this, 3993)
        }
    }

    /**
     * pageIndex must be set before this call, since it selects both the requested page and the
     * branch taken in onSuccess.
     */
    override fun loadData() {
        Network.getInstance().taskApi.getTaskRecord(
            App.getInstance().projectId, pageIndex,10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<TaskRecordResult>() {
                override fun onSuccess(data: TaskRecordResult?) {
                    // Page 1 replaces the whole list, so resetting pageIndex to 1 and reloading
                    // rebuilds it from scratch.
                    if(pageIndex == 1){
                        adapter.setEmptyView(R.layout.empty_view_no_data)
                        adapter.setList(data?.list)
                    }else{
                        // An empty later page ends paging; for example, if page 3 returns no
                        // items, loadMoreEnd stops further load-more requests.
                        if(data == null || data.list.isNullOrEmpty()){
                            adapter.loadMoreModule.loadMoreEnd()
                        }else{
                            adapter.addData(data.list)
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    hideLoading()
                }
                override fun onFail(msg: String) {
                    if(adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreComplete()
                    // For example, if page 3 fails, pageIndex returns to 2, so the next load-more
                    // asks for page 3 again; a failed page 1 stays at 1.
                    if(pageIndex > 1) pageIndex--
                    hideLoading()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK && requestCode == 3993){
            // Resetting to page 1 makes onSuccess replace the list rather than append to it.
            pageIndex = 1
            loadData()
        }
    }

}
