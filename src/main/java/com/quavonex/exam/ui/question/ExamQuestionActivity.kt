/*
 * Runs a timed exam screen. It takes the exam, record and major ids from the launching intent and
 * asks ExamQuestionViewModel for share limits, exam info and the question groups. The list shows
 * one ExamUIModel group at a time, while an answer card lists every question from all groups. The
 * card's currentIndex is the shared cursor: next, previous, card taps, jump buttons and list
 * scrolling all move it through selectAnswerCardItem, which also uploads pending answers. Entering
 * another question part needs a confirmed dialog, which then disables earlier parts. A countdown
 * submits automatically at the end unless the user already confirmed submission, and a successful
 * submit opens the result screen.
 */
package com.quavonex.exam.ui.question

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.Util
import com.quavonex.exam.VideoViewFactory
import com.quavonex.exam.VideoViewRemoveListener
import com.quavonex.exam.databinding.ActivityExamQuestionBinding
import com.quavonex.exam.network.AnswerCardItem
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.network.ExamUIModel
import com.quavonex.exam.ui.BaseQuestionActivity
import com.quavonex.exam.ui.CommonContentAdapter
import com.quavonex.exam.ui.ConfirmDialog
import com.quavonex.exam.ui.ShareDialog
import com.quavonex.exam.ui.ShareQuestionFragment
import com.quavonex.exam.ui.SubmitDialog
import com.quavonex.exam.ui.result.ExamResultActivity
import com.quavonex.exam.view.MediaViewHelper

class ExamQuestionActivity : BaseQuestionActivity() {

    /**
     * Question groups in display order. Answer-card items point back into this list by
     * uiModelIndex, so it must be filled before extractAnswer builds the card.
     */
    internal val modelList = ArrayList<ExamUIModel>()
    private var examId = 0

    private var majorId = 0

    /**
     * Milliseconds used so far. It is updated on each countdown tick and formatted into the time
     * string sent with a submission.
     */
    private var elapsedmillis: Long = 0

    private lateinit var viewModel: ExamQuestionViewModel

    internal lateinit var binding: ActivityExamQuestionBinding
    private lateinit var adapter: ExamQuestionAdapter
    private lateinit var commonContentAdapter: CommonContentAdapter
    private lateinit var answerCardAdapter: ExamAnswerCardAdapter
    /**
     * The part the user may currently answer. submitPart disables card items of lower parts, and
     * previous() refuses to step into a different part.
     */
    internal var currentQuestionPartIndex = 0
    private var isExpanded = false

    /**
     * One entry per question across all groups, rebuilt by extractAnswer. It backs the answer card
     * and is the payload for submission and the result screen.
     */
    private val userAnswerList = ArrayList<AnswerCardItem>()
    /**
     * Stays -1 unless the intent supplies an id; replaced only by a positive id returned from a
     * successful submit.
     */
    private var recordId = -1
    internal var remainShareCount = 0
    /**
     * Highest card position answerable without sharing, equal to availableCount minus one. It
     * stays -1 until share info arrives, but needShare ignores it while remainShareCount is 0.
     */
    private var lastAvailableIndex = -1
    private var shareUrl: String = ""
    /**
     * Cleared once the user confirms a manual submission, so the timer's end does not submit a
     * second time.
     */
    private var autoSubmit = true
    private var hasOptionClicked = false

    companion object {
        /**
         * Launches the screen with the three ids as extras; majorId defaults to the app's current
         * projectId.
         */
        fun start(context: Context, examId: Int, recordId: Int, majorId: Int = App.getInstance().projectId) {
            val intent = Intent(context, ExamQuestionActivity::class.java)
            intent.putExtra("major_id", majorId)
            intent.putExtra("exam_id", examId)
            intent.putExtra("record_id", recordId)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        majorId = intent.getIntExtra("major_id", 0)
        examId = intent.getIntExtra("exam_id", 0)
        recordId = intent.getIntExtra("record_id", -1)

        binding = ActivityExamQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: the adapters must exist before the observers and listeners use them, and
        // loadData needs the viewModel created in bindViewModel.
        initRecyclerView()
        bindViewModel()
        setListener()

        loadData()

        AnswerManager.setCountThreshold(null)

        // The event carries the answered question's id. The card item with that id becomes
        // current, and the unanswered count is recomputed; a null or unknown id only refreshes the
        // count.
        EventUtils.subscribe(this, "EVENT_QUESTION_OPTION_CLICKED", object : EventUtils.Callback<Int>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onEvent(data: Int?) {
                hasOptionClicked = true

                val index = answerCardAdapter.data.indexOfFirst { data != null && it.questionId == data }
                if (index != -1) {
                    val item = answerCardAdapter.data[index]
                    selectAnswerCardItem(answerCardAdapter.getItemPosition(item))
                }

                updateUnansweredCount()
            }
        })
        EventUtils.postEvent("EVENT_UPDATE_QUESTION_CATALOG")
    }

    private fun initRecyclerView() {
        adapter = ExamQuestionAdapter()
        binding.recyclerView.adapter = adapter
        // Keeps the answer card in step with manual scrolling. Scrolling down reads the first
        // visible question and scrolling up the last one, and the card only moves forward on
        // down-scrolls and backward on up-scrolls. Example: with card at 5, a down-scroll whose
        // first visible item has index 7 selects 7, while index 4 is ignored.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // dy > 0是向下滚动
                if (dy == 0) return
                val position = if (dy > 0) {
                    layoutManager.findFirstVisibleItemPosition()
                } else {
                    layoutManager.findLastVisibleItemPosition()
                }

                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                val item = adapter.getItem(position)
                val index = item.index
                if (dy > 0) {
                    if (index <= answerCardAdapter.currentIndex) {
                        return
                    }
                }

                if (dy < 0) {
                    if (index >= answerCardAdapter.currentIndex) {
                        return
                    }
                }
                selectAnswerCardItem(index)
            }
        })
        commonContentAdapter = CommonContentAdapter()
        binding.commonContentRecyclerView.adapter = commonContentAdapter

        answerCardAdapter = ExamAnswerCardAdapter()
        binding.answerCardRecyclerView.adapter = answerCardAdapter
        // Without an item animator, the frequent notifyItemChanged calls from highlighting and
        // marking redraw without change animations.
        binding.answerCardRecyclerView.itemAnimator = null
        // Checks run in order: the current item is ignored, a position past the shared limit opens
        // the share dialog, a disabled item from a submitted part is ignored, and an item in
        // another part needs confirmation first.
        answerCardAdapter.setOnItemClickListener { _, _, position ->
            if (position == answerCardAdapter.currentIndex) {
                // 不能选择当前题
                return@setOnItemClickListener
            }

            if (needShare(position)) {
                // 需要分享才能答题
                showShareDialog()
                return@setOnItemClickListener
            }

            val item = answerCardAdapter.getItem(position)
            if (!item.isEnable) {
                // 不能选择的题目
                return@setOnItemClickListener
            }

            val index = item.uiModelIndex
            if (modelList[index].questionPartIndex != currentQuestionPartIndex) {
                showSwitchPartDialog {
                    currentQuestionPartIndex = modelList[index].questionPartIndex
                    // currentQuestionPartIndex is updated first because submitPart disables every
                    // part below the current one.
                    submitPart()
                    showData(index)
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    // Scrolls the newly loaded group to the tapped question's position within that
                    // group.
                    layoutManager.scrollToPositionWithOffset(item.questionIndexInUIModel, 0)
                    selectAnswerCardItem(position)
                }
                return@setOnItemClickListener
            }

            switchAnswerCardItem(position)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamQuestionViewModel::class.java)
        viewModel.message.observe(this) {
            ToastUtil.showToast(it)
        }
        // Example: availableCount 3 gives lastAvailableIndex 2, so positions 0–2 are open and
        // position 3 onward asks for sharing while remainCount is above zero.
        viewModel.shareInfo.observe(this) { data ->
            data ?: return@observe

            remainShareCount = data.remainCount
            shareUrl = data.url
            lastAvailableIndex = data.availableCount - 1
            // Position 0 is blocked only when availableCount is 0, meaning not even the first
            // question may be answered before sharing.
            if (needShare(0)) {
                // 需要分享才能答题
                showShareDialog()
            }
        }
        viewModel.examInfo.observe(this) { data ->
            data ?: return@observe

            showExamInfo(data)
        }
        // An empty result shows a toast and closes the screen after one second. Otherwise the card
        // entries are rebuilt, the first group is shown, and the card scroll is posted so it runs
        // after layout.
        viewModel.data.observe(this) { data ->
            if (data.isEmpty()) {
                ToastUtil.showShort("暂无题目")
                binding.recyclerView.postDelayed({ finish() }, 1000)
                return@observe
            }

            modelList.clear()
            modelList.addAll(data)

            extractAnswer()
            showAnswerCard()
            showData(0)
            binding.examInfoLayout.post {
                scrollToPosition(answerCardAdapter.currentIndex)
            }
        }
        // The pair holds success and a record id. Loading is hidden in either case; on failure the
        // screen simply stays open.
        viewModel.submitResult.observe(this) {
            hideLoading()
            if (it.first) {
                if (it.second > 0) {
                    recordId = it.second
                }
                EventUtils.postEvent("EVENT_QUESTION_SUBMIT")
                ExamResultActivity.start(this, examId, recordId, userAnswerList, majorId)
                finish()
            }
        }
    }

    /**
     * Does nothing unless QuestionFontSize.changeIconState is set. Otherwise the minus button is
     * enabled only while totalDelta is above zero and is tinted to match.
     */
    private fun checkFontSizeDelta() {
        if (!QuestionFontSize.changeIconState) return

        binding.ivSubtractFontSize.isEnabled = QuestionFontSize.totalDelta > 0
        binding.ivSubtractFontSize.imageTintList = if (binding.ivSubtractFontSize.isEnabled) {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_font_enable))
        } else {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_font_disable))
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
        binding.tvQuestionTypeInfo.setOnClickListener {
            if (answerCardAdapter.data.isEmpty()) {
                return@setOnClickListener
            }

            // Shows the description of the part that the current card item's group belongs to.
            val uiModelIndex = answerCardAdapter.getItem(answerCardAdapter.currentIndex).uiModelIndex
            showQuestionPartDialog(modelList[uiModelIndex].questionPartDescription)
        }

        checkFontSizeDelta()
        binding.ivSubtractFontSize.setOnClickListener {
            // After a size change, both lists are notified with a payload so their adapters can
            // take the partial-update path for every row.
            QuestionFontSize.subtract {
                commonContentAdapter.notifyItemRangeChanged(0, commonContentAdapter.data.size, "payload")
                adapter.notifyItemRangeChanged(0, adapter.data.size, "payload")
                checkFontSizeDelta()
            }
        }
        binding.ivAddFontSize.setOnClickListener {
            QuestionFontSize.add {
                commonContentAdapter.notifyItemRangeChanged(0, commonContentAdapter.data.size, "payload")
                adapter.notifyItemRangeChanged(0, adapter.data.size, "payload")
                checkFontSizeDelta()
            }
        }
        // Toggles the exam info panel and its icon, then refreshes all question rows.
        binding.expand.setOnClickListener {
            if (isExpanded) {
                collapse()
                binding.expand.setImageResource(R.drawable.ic_expand_exam_info)
            } else {
                expand()
                binding.expand.setImageResource(R.drawable.ic_collape_exam_info)
            }
            isExpanded = !isExpanded

            adapter.notifyItemRangeChanged(0, adapter.data.size, "payload")
        }

        // region 底部
        binding.btnNext.setOnClickListener {
            if (answerCardAdapter.data.isEmpty()) {
                return@setOnClickListener
            }

            next()
        }
        binding.btnPrevious.setOnClickListener {
            if (answerCardAdapter.data.isEmpty()) {
                return@setOnClickListener
            }

            previous()
        }
        // Toggles the mark on the current card item and refreshes the marked count and button
        // text.
        binding.btnMark.setOnClickListener {
            if (answerCardAdapter.data.isEmpty()) {
                return@setOnClickListener
            }

            val item = answerCardAdapter.getItem(answerCardAdapter.currentIndex)
            item.isMarked = !item.isMarked
            answerCardAdapter.notifyItemChanged(answerCardAdapter.currentIndex)
            updateMarkedCount()
            updateMarkText(answerCardAdapter.currentIndex)
        }
        binding.btnJumpToMark.setOnClickListener {
            // Jumps to the first enabled marked item in card order. Nothing happens if there is
            // none or it is already current; no share or part check is made here.
            val item = answerCardAdapter.data.find { it.isEnable && it.isMarked } ?: return@setOnClickListener
            val position = answerCardAdapter.getItemPosition(item)
            if (position == answerCardAdapter.currentIndex) {
                return@setOnClickListener
            }
            switchAnswerCardItem(position)
        }
        binding.btnJumpToUnanswered.setOnClickListener {
            // Finds the first enabled unanswered item, then applies the same share and part-switch
            // checks as a card tap.
            val item = answerCardAdapter.data.find { it.isEnable && !it.hasAnswered } ?: return@setOnClickListener
            val position = answerCardAdapter.getItemPosition(item)
            if (position == answerCardAdapter.currentIndex) {
                return@setOnClickListener
            }

            if (needShare(position)) {
                // 需要分享才能答题
                showShareDialog()
                return@setOnClickListener
            }

            val index = item.uiModelIndex
            if (modelList[index].questionPartIndex != currentQuestionPartIndex) {
                showSwitchPartDialog {
                    currentQuestionPartIndex = modelList[index].questionPartIndex
                    submitPart()
                    switchAnswerCardItem(position)
                }
                return@setOnClickListener
            }

            switchAnswerCardItem(position)
        }
        binding.btnSubmit.setOnClickListener { submitAnswer() }
        // endregion

        val listener = object : VideoViewRemoveListener {
            override fun onRemoved(key: String) {
                val index = adapter.data.indexOfFirst { it.stemVideoViewKey == key }
                if (index != -1) {
                    val item = adapter.data[index]
                    val position = adapter.getItemPosition(item)
                    MediaViewHelper.getInstance().removeStemVideoView(position)
                }
            }
        }
        VideoViewFactory.addListener(listener)
        videoViewRemoveListener = listener
    }

    private fun expand() {
        binding.examInfoLayout.visibility = View.VISIBLE
    }

    private fun collapse() {
        binding.examInfoLayout.visibility = View.GONE
    }

    private fun updateMarkText(position: Int) {
        binding.btnMark.text = if (answerCardAdapter.getItem(position).isMarked) "取消标疑" else "标疑"
    }

    /**
     * Example: with remainShareCount 2 and lastAvailableIndex 4, position 5 returns true and
     * position 4 returns false. With remainShareCount 0 it returns false for every position.
     */
    private fun needShare(position: Int): Boolean {
        if (remainShareCount <= 0) {
            // 没有分享次数
            return false
        }

        return position > lastAvailableIndex
    }

    /**
     * Title defaults to continuing the exam. After a share succeeds, the share info is reloaded,
     * and the shareInfo observer then updates the limits.
     */
    private fun showShareDialog(title: String = "继续答题") {
        val dialog = ShareDialog.newInstance()
        dialog.setTitle("分享后可$title")
        dialog.setMessage("分享到${remainShareCount}个100人以上医学群即可$title")
        dialog.setPositiveButton {
            val fragment = ShareQuestionFragment.newInstance(examId, shareUrl)
            fragment.setOnShareListener {
                // 分享成功回调
                viewModel.loadShareInfo(examId, majorId)
            }
            fragment.show(supportFragmentManager, "share")

            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "share")
    }

    /**
     * Reloads the question list only when the target belongs to a different group than the current
     * item, then scrolls to the question inside that group. Share and part checks are left to the
     * callers.
     */
    private fun switchAnswerCardItem(position: Int) {
        val item = answerCardAdapter.getItem(position)
        val uiModelIndex = item.uiModelIndex
        if (uiModelIndex != answerCardAdapter.getItem(answerCardAdapter.currentIndex).uiModelIndex) {
            showData(uiModelIndex)
        }

        val layoutManager = binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val questionIndex = item.questionIndexInUIModel
        layoutManager.scrollToPositionWithOffset(questionIndex, 0)

        selectAnswerCardItem(position)
    }

    /**
     * Flattens the groups into card entries. Example: groups of 3 and 2 questions give 5 entries,
     * and the fourth has uiModelIndex 1 and questionIndexInUIModel 0. A null score becomes 0.
     */
    private fun extractAnswer() {
        userAnswerList.clear()
        modelList.forEachIndexed { index, model ->
            model.questionList.forEachIndexed { innerIndex, item ->
                val answerCardItem = AnswerCardItem(item.id, item.myAnswer, item.score ?: 0f, item.answerResult)
                answerCardItem.uiModelIndex = index
                answerCardItem.questionIndexInUIModel = innerIndex
                userAnswerList.add(answerCardItem)
            }
        }
    }

    private fun showAnswerCard() {
        binding.tvTotalCount.text = StringUtil.format("%d道", userAnswerList.size)
        answerCardAdapter.setList(userAnswerList)

        updateUnansweredCount()
    }

    /**
     * Order: last question gives a toast; a share limit opens the share dialog; a new part asks
     * for confirmation; otherwise the move stays in the current part.
     */
    private fun next() {
        val currentIndex = answerCardAdapter.currentIndex
        if (currentIndex >= answerCardAdapter.data.size - 1) {
            ToastUtil.showShort("已经是最后一题了")
            return
        }

        val newIndex = currentIndex + 1
        if (needShare(newIndex)) {
            // 需要分享才能答题
            showShareDialog()
            return
        }

        val uiModelIndex = answerCardAdapter.getItem(newIndex).uiModelIndex
        if (modelList[uiModelIndex].questionPartIndex != currentQuestionPartIndex) {
            showSwitchPartDialog {
                // 切换题型

                currentQuestionPartIndex = modelList[uiModelIndex].questionPartIndex
                // 不能回溯上一题型试题，不能修改答案
                submitPart()

                showData(uiModelIndex)

                // 滚动到顶部
                binding.recyclerView.scrollToPosition(0)
                // currentIndex + 1 is the same target as newIndex.
                selectAnswerCardItem(currentIndex + 1)
            }
            return
        }

        // 在当前UI模型中的索引
        val questionIndex = answerCardAdapter.getItem(currentIndex).questionIndexInUIModel
        // Compares against the displayed group's size. On its last question, the next card item's
        // group is loaded and shown from the top; otherwise the list scrolls one question down.
        if (questionIndex == adapter.data.size - 1) {
            // 在当前UI模型中的索引是最后一题
            // 更新Recycle视图
            showData(uiModelIndex)
            // 更新Recycle的滚动位置
            binding.recyclerView.scrollToPosition(0)
        } else {
            // 在UI界面中递增选择
            val layoutManager = binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(questionIndex + 1, 0)
        }

        selectAnswerCardItem(newIndex)
    }

    /**
     * 展示切换试题类型确认弹窗
     * @param confirm 确认回调
     */
    private fun showSwitchPartDialog(confirm: () -> Unit) {
        val dialog = SubmitDialog.newInstance()
        dialog.setMessage("是否提交该题型答案？进入下一题型后不能回溯上一题型试题，不能修改答案")
        dialog.setNegativeButton("取消") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("提交") {
            confirm()

            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "submit")
    }

    /**
     * Stepping into another part is silently refused, so submitted parts cannot be revisited. No
     * share check is needed because earlier positions were already reachable.
     */
    private fun previous() {
        val currentIndex = answerCardAdapter.currentIndex
        if (currentIndex <= 0) {
            ToastUtil.showShort("已经是第一题了")
            return
        }
        val newIndex = currentIndex - 1

        val item = answerCardAdapter.getItem(newIndex)

        val index = item.uiModelIndex
        if (modelList[index].questionPartIndex != currentQuestionPartIndex) {
            return
        }

        // 在当前UI模型中的索引
        val questionIndex = answerCardAdapter.getItem(currentIndex).questionIndexInUIModel

        val layoutManager = binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // On the group's first question, the previous group is loaded and scrolled to its last
        // question; adapter.data already holds the new list at that point.
        if (questionIndex == 0) {
            showData(index)
            layoutManager.scrollToPositionWithOffset(adapter.data.size - 1, 0)
        } else {
            layoutManager.scrollToPositionWithOffset(questionIndex - 1, 0)
        }

        selectAnswerCardItem(newIndex)
    }

    /**
     * Pending answers are uploaded only when the card position actually changes. The mark text,
     * highlight and card scroll are updated every time.
     */
    internal fun selectAnswerCardItem(position: Int) {
        if (position != answerCardAdapter.currentIndex) {
            if (AnswerManager.needUpload()) {
                // 本地答案需要上传服务器
                viewModel.uploadAnswer(examId)
            }
        }

        updateMarkText(position)
        answerCardAdapter.setCurrent(position)

        scrollToPosition(position)
    }

    /**
     * 滚动答题卡到指定位置，保证位置位于可视区域
     */
    @SuppressLint("SetTextI18n")
    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.answerCardRecyclerView.layoutManager
        // 如果当前位置的View已存在
        val itemView = layoutManager?.findViewByPosition(position)
        val examInfoLocation = IntArray(2)
        binding.examInfoLayout.getLocationInWindow(examInfoLocation)
        val examInfoTop = examInfoLocation[1]
        val examInfoBottom = examInfoTop + binding.examInfoLayout.height

        if (itemView != null) {
            val startY = binding.answerCardRecyclerView.top
            itemView.apply {
                val location = IntArray(2)
                getLocationInWindow(location)
                if (location[1] < examInfoTop) {
                    binding.examInfoLayout.smoothScrollTo(0, top + startY)
                }
                if (location[1] + height > examInfoBottom) {
                    binding.examInfoLayout.smoothScrollTo(
                        0,
                        top + startY + height - binding.examInfoLayout.height
                    )
                }
            }
        }
    }

    private var videoViewRemoveListener: VideoViewRemoveListener? = null

    @SuppressLint("SetTextI18n")
    private fun showExamInfo(examInfo: ExamInfo) {
        isExpanded = true
        binding.examInfoLayout.visibility = View.VISIBLE
        binding.expand.setImageResource(R.drawable.ic_collape_exam_info)
        showAvatar(binding.ivAvatar)
        binding.tvStudentName.text = examInfo.name
        binding.tvExamNumber.text = examInfo.examNumber
        binding.tvExamName.text = examInfo.examName
        binding.tvExamMajor.text = examInfo.examMajor
        binding.tvExamUnit.text = examInfo.examUnit
        binding.tvExamDuration.text = examInfo.examTime

        // Posted so the widths are measured. Example: a 2000px root, a 600px panel and a density
        // of 2 give 2000 − 600 − 320 − 120 = 960px as the media max width.
        binding.examInfoLayout.post {
            // maxWidth = 总宽度 - 信息面板宽度 - 信息面板左边距 - 试题面板边距
            val max = binding.root.width - binding.examInfoLayout.width - SizeUtils.dp2px(160f) - SizeUtils.dp2px(60f)
            MediaViewHelper.getInstance().maxWidth = max
        }

        // A null limit runs a one-minute countdown.
        startCountDown(examInfo.limitTime ?: 1)
    }

    @SuppressLint("SetTextI18n")
    internal fun showData(index: Int) {
        if (index >= modelList.size) {
            return
        }

        val model = modelList[index]
        // region 通用内容
        binding.tvQuestionIndex.text = StringUtil.format("(%s)", model.questionIndexRange)
        binding.tvQuestionType.text = model.questionPartType
        if (model.commonContent.isNotEmpty()) {
            commonContentAdapter.setList(model.commonContent)
            binding.commonContentLayout.visibility = View.VISIBLE
        } else {
            binding.commonContentLayout.visibility = View.GONE
        }

        // Video views of the previous group are torn down before the new questions bind.
        MediaViewHelper.getInstance().destroyVideoView()
        VideoViewFactory.onDestroy()
        // endregion
        adapter.setList(model.questionList)
    }

    private fun updateUnansweredCount() {
        val count = answerCardAdapter.data.count { !it.hasAnswered }
        binding.tvUnansweredCount.text = StringUtil.format("%d道", count)
    }

    @SuppressLint("SetTextI18n")
    private fun updateMarkedCount() {
        val count = answerCardAdapter.data.count { it.isMarked }
        binding.tvMarkedCount.text = StringUtil.format("%d道", count)
    }

    /**
     * The three responses are handled by the observers set up in bindViewModel.
     */
    override fun loadData() {
        viewModel.loadShareInfo(examId, majorId)
        viewModel.loadExamInfo(examId, majorId)
        viewModel.loadData(examId, majorId)
    }

    /**
     * 提交之前的题型，禁用其答题卡
     */
    internal fun submitPart() {
        var startIndex = -1
        var endIndex = 0
        for (it in answerCardAdapter.data) {
            if (modelList[it.uiModelIndex].questionPartIndex < currentQuestionPartIndex && it.isEnable) {
                if (startIndex == -1) {
                    startIndex = answerCardAdapter.data.indexOf(it)
                }
                it.isEnable = false
            }

            if (modelList[it.uiModelIndex].questionPartIndex == currentQuestionPartIndex) {
                endIndex = answerCardAdapter.data.indexOf(it)
                break
            }
        }
        answerCardAdapter.notifyItemRangeChanged(startIndex, endIndex - startIndex)
    }

    /**
     * needShare gets the position just past the last card. While shares remain, submission is
     * therefore allowed only if lastAvailableIndex is at least the question count. Answers are
     * rebuilt before the dialog so the latest state is sent.
     */
    private fun submitAnswer() {
        if (needShare(answerCardAdapter.data.size)) {
            // 需要分享才能交卷
            showShareDialog("交卷")
            return
        }
        extractAnswer()

        confirmSubmitDialog {
            autoSubmit = false
            showLoading()
            // Elapsed seconds are formatted into the time string sent to the server.
            val time = Util.formatElapsedTime(elapsedmillis / 1000)
            viewModel.submitAnswer(examId, recordId, time, userAnswerList)
        }
    }

    /**
     * 交卷前二次确认对话框
     */
    private fun confirmSubmitDialog(confirm: () -> Unit) {
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage("确定交卷？")
        dialog.setNegativeButton("点错了") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("确认交卷") {
            confirm()
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "submit")
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * The exit confirmation appears only when at least one question has an answer; otherwise the
     * screen closes right away.
     */
    private fun back() {
        // 答题过程中退出时提醒用户如果没交卷，将退出考试
        extractAnswer()
        val count = userAnswerList.count { it.hasAnswered }
        if (count > 0) {
            // 有答题记录
            showExitDialog()
        } else {
            finish()
        }
    }

    private fun showExitDialog() {
        val dialog = ConfirmDialog.newInstance()
        dialog.setMessage("你还未交卷，确认退出考试？")
        dialog.setNegativeButton("点错了") {
            dialog.dismiss()
        }
        dialog.setPositiveButton("退出考试") {
            dialog.dismiss()
            finish()
        }
        dialog.show(supportFragmentManager, "exit")
    }

    /**
     * 考试时间到，自动交卷
     */
    private fun timeOver() {
        if (!autoSubmit) {
            return
        }
        ToastUtil.showShort("考试结束")

        if (needShare(answerCardAdapter.data.size - 1)) {
            // 需要分享才能交卷
            showShareDialog("交卷")
            return
        }

        showLoading()

        extractAnswer()
        val time = Util.formatElapsedTime(elapsedmillis / 1000)
        viewModel.submitAnswer(examId, recordId, time, userAnswerList)
    }

    private var timer: CountDownTimer? = null

    /**
     * Example: 90 minutes gives 5,400,000 ms with ticks every second. When 5,000,000 ms remain,
     * elapsed is 400,000 ms, or 400 seconds.
     */
    private fun startCountDown(totalMinutes: Int) {
        timer = object : CountDownTimer(totalMinutes * 60 * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                elapsedmillis = totalMinutes * 60 * 1000L - millisUntilFinished
                binding.tvCountDown.text = Util.formatElapsedTime(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                elapsedmillis = totalMinutes * 60 * 1000L
                timeOver()
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * Media is paused along with the screen.
     */
    override fun onPause() {
        super.onPause()
        MediaViewHelper.getInstance().onPause()
    }

    /**
     * The timer is cancelled so onFinish cannot submit after the screen is gone, and the video
     * listener is unregistered from the factory.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()

        MediaViewHelper.getInstance().destroyVideoView()
        videoViewRemoveListener?.let { VideoViewFactory.removeListener(it) }
        VideoViewFactory.onDestroy()
    }

}
