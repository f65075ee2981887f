/*
 * Shows one consultation question by id: its header fields, attached images and a paged list of
 * replies, subject to a daily query limit. onCreate reads the id, builds both adapters, subscribes
 * to ConsultViewModel's LiveData and then requests the first page. Results come back through the
 * data, replyList and remainCount observers. pageIndex is shared by the request and the observers
 * and decides whether replies replace the list or are appended. When the remaining count is
 * negative, a dialog offers a jump to the WeChat mini program, and needRefreshData makes onResume
 * reload page 1 after the user returns.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnovel.ycme.databinding.ActivityConsultQuestionDetailBinding
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultImageAdapter
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.ui.CustomDialogFragment
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.purchase.ui.DefaultItemDecoration

class ConsultQuestionDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityConsultQuestionDetailBinding
    /**
     * Question id from the launching intent; it is 0 if the extra is absent.
     */
    private var id = 0

    private var detail: ConsultDetail? = null
    private lateinit var imageAdapter : ConsultImageAdapter
    private lateinit var adapter: ConsultQuestionReplyAdapter
    /**
     * One-based page number sent to the view model; page 1 replaces the replies and redraws the
     * header, while higher pages append.
     */
    private var pageIndex = 1
    private lateinit var viewModel: ConsultViewModel
    /**
     * Set only after a successful jump to the mini program, so onResume reloads once when the user
     * comes back.
     */
    private var needRefreshData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        binding = ActivityConsultQuestionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding.root[1] is the root's second child; onConfigurationChanged resizes the same view
        // again.
        resizeContent(binding.root[1])
        initRecyclerView()
        // The view model must be bound before loadData, because loadData uses the lateinit
        // viewModel.
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = ConsultQuestionReplyAdapter()
        binding.recyclerView.adapter = adapter

        imageAdapter = ConsultImageAdapter()
        binding.consultImageList.layoutManager = GridLayoutManager(context, 4)
        binding.consultImageList.adapter = imageAdapter
        binding.consultImageList.addItemDecoration(DefaultItemDecoration(Color.WHITE))
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            ImagePreviewActivity.start(context, imageAdapter.getItem(position))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so later resumes do not trigger another reload.
        if(needRefreshData){
            needRefreshData = false
            pageIndex = 1
            showLoading()
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[ConsultViewModel::class.java]
        // For remainCount, null is ignored and 0 or more only shows a toast with that number (e.g.
        // 3). A negative value opens the limit dialog.
        viewModel.remainCount.observe(this
        ) { integer: Int? ->
            needRefreshData = false
            if (integer == null) return@observe
            if(integer >= 0){
                ToastUtil.showToast("今日还剩${integer}次")
                return@observe
            }
            val dialog = CustomDialogFragment.newInstance()
            dialog.setMessage("今日查询次数已耗尽，前往小程序领取权益即可解除限制")
            dialog.setNegativeButton("取消"){ dialog.dismiss()}
            dialog.setPositiveButton("确定") {
                if(Utils.isWeiXinAvailable()){
                    ActivityJumpUtil.jumpToWXMiniProgram(dialog.context)
                    // The refresh is flagged only when the jump happens; without WeChat, the
                    // dialog just shows a toast and closes.
                    needRefreshData = true
                } else{
                    ToastUtil.showToast("手机尚未安装微信,请先安装")
                }
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "dialog")
        }

        viewModel.data.observe(this)
        {
            detail = it
            // The header is redrawn only for the first page, but hideLoading runs for every
            // response.
            if (pageIndex == 1)
                showData()
            hideLoading()
        }

        viewModel.replyList.observe(this) {
            // On later pages, an empty result calls loadMoreEnd(true) to stop further load-more
            // requests; a non-empty one is appended and the load-more state completes.
            if (pageIndex == 1) {
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        viewModel.loadData(id, pageIndex)
    }

    private fun showData() {
        // A null detail hides the scroll view with INVISIBLE, which keeps its layout space.
        if (detail == null) {
            binding.scrollView.visibility = View.INVISIBLE
            return
        }
        binding.scrollView.visibility = View.VISIBLE
        GlideManager.showImage(context, detail!!.iconUrl, binding.ivIcon)
        binding.tvConsultCategory.text = detail!!.category
        binding.tvProjectCategory.text = detail!!.projectName
        binding.tvBookName.text = detail!!.bookName
        // For example, a pageIndex of 12 is formatted into the string as "12" followed by the page
        // suffix.
        binding.tvPageIndex.text = String.format("%s页", detail!!.pageIndex)
        binding.tvTitle.text = detail!!.title
        binding.tvContent.text = detail!!.content

        val imageList = detail!!.imageList
        // Images are set only when the list is non-empty; a null or empty list leaves the image
        // adapter unchanged.
        if(imageList != null && !imageList.isEmpty()){
            imageAdapter.setList(detail!!.imageList)
        }
        binding.tvTime.text = detail!!.time

        binding.tvReplyStateText.text = detail!!.replyStateText
        binding.tvReplyStateText.setTextColor(detail!!.getReplyStateTextColor())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeContent(binding.root[1])
    }

    companion object {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, ConsultQuestionDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
