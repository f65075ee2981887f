/*
 * Shows the exam catalog as an expandable tree and sends taps to the purchase, start, redo or
 * analysis screens. The view model fetches the tree and the adapter renders it. The activity
 * reloads on resume only when needReload is set. That happens on the first resume, after a submit
 * event, and after a catalog-update event that follows a redo tap. A successful payment result
 * reloads directly.
 */
package com.quavonex.exam.ui.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.exam.BaseActivity
import com.quavonex.exam.R
import com.quavonex.exam.databinding.ActivityComputerExamListBinding
import com.quavonex.exam.network.ExamNode
import com.quavonex.exam.ui.analysis.ExamAnalysisActivity
import com.quavonex.exam.ui.info.ExamInfoActivity

class ComputerExamListActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ComputerExamListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityComputerExamListBinding
    private lateinit var viewModel: ComputerExamListViewModel
    private lateinit var adapter: QuestionCatalogAdapter
    /**
     * Set by a redo tap and cleared on every resume, so a catalog-update event schedules a reload
     * only while the user is away after tapping redo.
     */
    private var isRedo:Boolean = false
    /**
     * Starts true so the first onResume performs the initial load; it is reset to false before
     * each load it triggers.
     */
    private var needReload: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads may rotate, so onConfigurationChanged re-runs resizeContent; phones stay in
        // portrait.
        requestedOrientation = if (Utils.isPad(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = ActivityComputerExamListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContent(binding.recyclerView)
        // The adapter must exist before bindViewModel, because the list observer writes into it.
        initRecyclerView()
        bindViewModel()
        binding.ivBack.setOnClickListener { finish() }
        // The event does not load anything itself; the flag defers the reload to the next
        // onResume, when this screen is visible again.
        EventUtils.subscribe(this, "EVENT_QUESTION_SUBMIT",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    needReload = true
                }
            }
        )
        EventUtils.subscribe(this, "EVENT_UPDATE_QUESTION_CATALOG",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    // Example: a redo tap sets isRedo, the exam screen posts this event, and
                    // returning here runs one reload; the same event with no redo tap is ignored.
                    if (isRedo) {
                        needReload = true
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        isRedo = false
        if (needReload) {
            needReload = false
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ComputerExamListViewModel::class.java)
        viewModel.list.observe(this, Observer {
            // Swaps the loading placeholder for the no-data layout once any result arrives, so an
            // empty list reads as empty rather than still loading.
            adapter.setEmptyView(R.layout.empty_view_no_data)
            adapter.setList(it)
        })
    }

    private fun initRecyclerView() {
        adapter = QuestionCatalogAdapter()
        binding.recyclerView.adapter = adapter
        // Without item animations, expand/collapse and list replacement show at once.
        binding.recyclerView.itemAnimator = null
        // Shown until the first result is observed; a failed load posts nothing, so this
        // placeholder stays.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position) as ExamNode
            if (view.id == R.id.item_exam) {
                // Unpurchased exams show a purchase area instead of the spinner, and their units
                // cannot be expanded.
                if (!item.hasPurchased) {
                    return@setOnItemClickListener
                }
                adapter.expandOrCollapse(position)
            }
        }
        // Only child views registered here reach the child click listener below.
        adapter.addChildClickViewIds(R.id.item_exam_purchase)
        adapter.addChildClickViewIds(R.id.item_exam_unit_analysis)
        adapter.addChildClickViewIds(R.id.item_exam_unit_redo)
        adapter.addChildClickViewIds(R.id.item_exam_unit_start)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) as ExamNode
            if (view.id == R.id.item_exam_purchase) {
                // Settlement is opened for a result, and onActivityResult reloads when it comes
                // back with RESULT_OK and REQUEST_CODE_PAY.
                if(item.canPurchaseSeparately){
                    //单独购买
                    ActivityJumpUtil.jumpToSettlement(
                        activity,
                        item.goodsId,
                        item.goodsType,
                        item.usePointTag,
                        REQUEST_CODE_PAY
                    )
                }else{
                    ToastUtil.showShort("不支持单独购买")
                }
            }
            if (view.id == R.id.item_exam_unit_start)  {
                ExamInfoActivity.start(activity, item.id,item.recordId)
            }
            if (view.id == R.id.item_exam_unit_analysis)  {
                ExamAnalysisActivity.start(activity, item.id,item.recordId)
            }
            if (view.id == R.id.item_exam_unit_redo)  {
                // Marks this trip so that a catalog-update event received while away schedules a
                // reload.
                isRedo = true
                ExamInfoActivity.start(activity, item.id,item.recordId)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads directly and leaves needReload as it is, so onResume adds a second load only if
        // an event also set the flag.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            loadData()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeContent(binding.recyclerView)
    }
}
