/*
 * Shows one consultation. It reads id and type from the launching intent, asks
 * ConsultDetailViewModel to load them, and fills the header, image grid, reply list, reward block
 * and related questions as each LiveData emits. The header and reply list are only rebuilt while
 * pageIndex is 1. The evaluation dialog sends its content and score through the view model. A true
 * evaluateResult sets RESULT_OK and closes the screen, which the launcher overload of start lets a
 * caller receive.
 */
package com.telnovel.ycme.ui.consult.myconsult.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnovel.ycme.databinding.ActivityConsultDetailBinding
import com.telnovel.ycme.ui.consult.question.ContinueConsultActivity
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultDetail
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultReply
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultReplyAdapter
import com.telnovel.ycme.ui.consult.questionlib.detail.RewardInfo
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.util.EvaluateDialog
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.purchase.ui.DefaultItemDecoration

class ConsultDetailActivity : BaseActivity() {
    /**
     * Read in onCreate, where id defaults to 0 and type to 1 when the intent lacks them; both are
     * passed unchanged to every loadData call.
     */
    private var id = 0
    private var type = 1

    private lateinit var binding: ActivityConsultDetailBinding
    private lateinit var viewModel: ConsultDetailViewModel

    /**
     * Page of replies being requested; the observers treat 1 as a first load that replaces the
     * header and the reply list.
     */
    private var pageIndex = 1
    private lateinit var adapter: ConsultReplyAdapter
    /**
     * Backing list shared with ConsultReplyAdapter; on page 1 it is cleared and refilled, so a
     * null reply list leaves it empty.
     */
    private val list = arrayListOf<ConsultReply>()

    private lateinit var imageAdapter: ConsultImageAdapter
    /**
     * Latest detail from the view model; it stays null until the first emission, and the ask
     * button checks for that.
     */
    private var detail: ConsultDetail? = null

    /**
     * Created on first use and then reused, so the submit listener is attached only once.
     */
    private var dialog: EvaluateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        type = intent.getIntExtra("type", 1)
        binding = ActivityConsultDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passes the root layout's third and fourth children by index, so reordering the layout's
        // children changes what gets resized; onConfigurationChanged repeats this call.
        resizeContent(binding.root.getChildAt(2), binding.root.getChildAt(3))

        // Adapters and observers are set up before loadData, so every emission lands in
        // initialized views; the loading indicator shown here is hidden by the data observer.
        initRecyclerView()
        bindViewModel()
        setListener()

        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = ConsultReplyAdapter(list)
        binding.recyclerView.adapter = adapter

        imageAdapter = ConsultImageAdapter()
        // Attached images are laid out in four columns, and a click opens the tapped image in
        // ImagePreviewActivity.
        binding.consultImageList.layoutManager = GridLayoutManager(context, 4)
        binding.consultImageList.adapter = imageAdapter
        binding.consultImageList.addItemDecoration(DefaultItemDecoration(Color.WHITE))

        imageAdapter.setOnItemClickListener { _, _, position ->
            ImagePreviewActivity.start(context, imageAdapter.getItem(position))
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ConsultDetailViewModel::class.java)
        viewModel.data.observe(this) { detail ->
            this.detail = detail
            // hideLoading below still runs for every emission, not only on the first page.
            if (pageIndex == 1) {
                showData()
            }
            hideLoading()
        }

        viewModel.replyList.observe(this) {
            if (pageIndex == 1) {
                list.clear()
                if (it != null)
                    list.addAll(it)

                adapter.setList(list)

            } else {
                if (it.isNotEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    list.addAll(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        viewModel.rewardInfo.observe(this) { info ->
            showRewardInfo(info)
        }

        viewModel.relatedQuestionList.observe(this) { list ->
            showRelatedQuestion(list)
        }

        // Only a true result closes the screen; otherwise it stays open, and any text from the
        // view model is shown by the message observer.
        viewModel.evaluateResult.observe(this) { success ->
            if (success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }

        throttleFirstClick(binding.finisConsult) {
            showEvaluateDialog()
        }

        throttleFirstClick(binding.ask) {
            if (detail != null) {
                // Continuing the consultation is allowed only once hasConsultDistributed is true;
                // before any detail arrives, a different toast is shown.
                if (detail!!.hasConsultDistributed()) {
                    ContinueConsultActivity.start(context, id)
                } else {
                    ToastUtil.showShort("专家未认领，请稍后！")
                }
            } else {
                ToastUtil.showToast("咨询id异常！")
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(type, id, pageIndex)
    }

    private fun showData() {
        detail?.apply {
            GlideManager.showImage(context, iconUrl, binding.ivIcon)
            binding.tvConsultCategory.text = category
            binding.tvProjectCategory.text = projectName
            binding.tvBookName.text = bookName
            binding.tvPageIndex.text = String.format("%s页", pageIndex)
            binding.tvTitle.text = title
            binding.tvTitle.visibility = if (title.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.tvContent.text = content
            // A null or empty imageList leaves the grid holding whatever it showed before.
            if (!imageList.isNullOrEmpty()) {
                imageAdapter.setList(imageList)
            }
            binding.tvTime.text = time

            binding.ivReplyDot.visibility = if (hasReplied()) {
                View.VISIBLE // 专家回复了
            } else {
                View.GONE
            }
            binding.tvReplyStateText.text = replyStateText
            binding.tvReplyStateText.setTextColor(replyStateTextColor)

            // The closed check runs after this assignment, so a closed consultation hides the bar
            // even when it is not a book.
            binding.bottomLayout.visibility = if (isBook()) {
                View.GONE // 教材直接隐藏底部栏
            } else {
                View.VISIBLE
            }
            if (isClosed()) { // 已结束
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 悬赏变动
     */
    private fun showRewardInfo(info: RewardInfo?) {
        if (info == null) {
            binding.rewardInfoLayout.visibility = View.GONE
            return
        }
        binding.tvHasCorrected.text = info.correctResult
        binding.tvHasRewarded.text = info.rewardResult

        // When the reward has no image, the transfer view is hidden together with the image.
        if (info.image.isNotEmpty()) {
            GlideManager.showImage(context, info.image, binding.ivReward)
            binding.transfer.visibility = View.VISIBLE
            binding.ivReward.visibility = View.VISIBLE
        } else {
            binding.transfer.visibility = View.GONE
            binding.ivReward.visibility = View.GONE
        }

        binding.rewardInfoLayout.visibility = View.VISIBLE
    }

    /**
     * 相关问题
     */
    private fun showRelatedQuestion(list: List<RelatedQuestion>?) {
        // The section is hidden for both null and empty lists.
        if (list.isNullOrEmpty()) {
            binding.relatedQuestionLayout.visibility = View.GONE
            return
        }

        binding.relatedQuestionLayout.visibility = View.VISIBLE
        // A new adapter is built on every emission, and a tapped item opens another instance of
        // this activity with the default type 1.
        val adapter1 = RelatedQuestionAdapter(list.toMutableList())
        binding.relatedQuestionList.adapter = adapter1
        adapter1.setOnItemClickListener { _, _, position ->
            start(context, list[position].id)
        }
    }

    /**
     * 显示评价&确认结束dialog
     */
    private fun showEvaluateDialog() {
        if (dialog == null) {
            dialog = EvaluateDialog.newInstance()
            dialog?.setOnSubmitListener { content, score ->
                viewModel.submitEvaluation(id, content, score)
            }
        }
        dialog?.show(supportFragmentManager, "dialog")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeContent(binding.root.getChildAt(2), binding.root.getChildAt(3))
    }

    companion object {
        /**
         * Plain start: the caller receives no result, even after a successful evaluation.
         */
        fun start(context: Context, id: Int, type: Int = 1) {
            val intent = Intent(context, ConsultDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Launcher variant that delivers the RESULT_OK set after a successful evaluation back to
         * the caller.
         */
        fun start(
            context: Context,
            id: Int,
            launcher: ActivityResultLauncher<Intent>,
            type: Int = 1
        ) {
            val intent = Intent(context, ConsultDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            launcher.launch(intent)
        }
    }
}
