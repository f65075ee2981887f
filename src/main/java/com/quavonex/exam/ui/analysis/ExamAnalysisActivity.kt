/*
 * Shows a finished exam's questions with their analysis, one ExamUIModel section at a time, next
 * to an answer card that lists every question from all sections. The ids read from the intent go
 * to the view model, and when the question list arrives each section is flattened into
 * AnswerCardItem entries that record their section index and their position inside it.
 * currentModelIndex picks the section bound to the question list, and
 * answerCardAdapter.currentIndex marks the selected card entry. Card clicks, next, previous and
 * list scrolling keep these two in step. Video views are torn down whenever the section changes
 * and when the activity is destroyed.
 */
package com.quavonex.exam.ui.analysis

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.VideoViewFactory
import com.quavonex.exam.VideoViewRemoveListener
import com.quavonex.exam.databinding.ActivityExamAnalysisBinding
import com.quavonex.exam.network.AnswerCardItem
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.network.ExamUIModel
import com.quavonex.exam.ui.AnswerCardAdapter
import com.quavonex.exam.ui.BaseQuestionActivity
import com.quavonex.exam.ui.CommonContentAdapter
import com.quavonex.exam.view.MediaViewHelper

class ExamAnalysisActivity : BaseQuestionActivity() {
    private lateinit var binding: ActivityExamAnalysisBinding
    private lateinit var viewModel: ExamAnalysisViewModel

    private var examId: Int = 0
    /**
     * Defaults to -1 when the intent carries no record id and is passed unchanged to both view
     * model loads.
     */
    private var recordId: Int = -1

    /**
     * Index into list of the section bound to adapter; card clicks, next and previous change it,
     * and each change is followed by showData.
     */
    private var currentModelIndex: Int = 0
    private val list = arrayListOf<ExamUIModel>()


    private lateinit var adapter: AnalysisQuestionAdapter
    private lateinit var commonContentAdapter: CommonContentAdapter
    private lateinit var answerCardAdapter: AnswerCardAdapter
    /**
     * Holds one entry per question across all sections in display order, so an entry's position
     * here equals its answer card position.
     */
    private val userAnswerList = arrayListOf<AnswerCardItem>()

    /**
     * Tracks whether examInfoLayout is visible, and showExamInfo sets it to true.
     */
    private var isExpanded: Boolean = false

    private var videoViewRemoveListener: VideoViewRemoveListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        examId = intent.getIntExtra("exam_id", 0)
        recordId = intent.getIntExtra("record_id", -1)
        binding = ActivityExamAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = AnalysisQuestionAdapter()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Callbacks with dy 0 carry no direction, so they are ignored.
                if (dy == 0) return
                // On down scrolls the first visible question is taken and on up scrolls the last,
                // and the question's index field is compared directly with the card position.
                // Example: with card 5 selected, a down scroll whose first visible question has
                // index 4 is ignored, while index 6 selects card 6.
                val index = if (dy > 0) {
                    layoutManager.findFirstVisibleItemPosition()
                } else {
                    layoutManager.findLastVisibleItemPosition()
                }
                if (index == -1) return
                val questionCurrentIndex = adapter.getItem(index).index
                if (dy > 0 && questionCurrentIndex <= answerCardAdapter.currentIndex) return
                if (dy < 0 && questionCurrentIndex >= answerCardAdapter.currentIndex) return
                selectAnswerCardItem(questionCurrentIndex)
            }
        })

        commonContentAdapter = CommonContentAdapter()
        binding.commonContentRecyclerView.adapter = commonContentAdapter

        answerCardAdapter = AnswerCardAdapter()
        binding.answerCardRecyclerView.adapter = answerCardAdapter
        // With no item animator, the rows that setCurrent refreshes are redrawn without change
        // animations.
        binding.answerCardRecyclerView.itemAnimator = null
        // The section is switched first when needed, so that questionIndexInUIModel addresses a
        // position in the question list of the right section.
        answerCardAdapter.setOnItemClickListener { _, _, position ->
            val uiModel = answerCardAdapter.getItem(position)
            if (uiModel.uiModelIndex != currentModelIndex) {
                currentModelIndex = uiModel.uiModelIndex
                showData()
            }
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(uiModel.questionIndexInUIModel, 0)
            answerCardAdapter.setCurrent(position)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamAnalysisViewModel::class.java)
        viewModel.examInfo.observe(this) { data ->
            data?.let {
                showExamInfo(it)
            }
        }

        viewModel.data.observe(this) {
            // An empty result shows a toast and closes the activity after one second without
            // binding anything.
            if (it.isEmpty()) {
                ToastUtil.showShort("暂无题目")
                binding.recyclerView.postDelayed({ finish() }, 1000)
                return@observe
            }

            list.clear()
            list.addAll(it)
            // Order matters here: extractAnswer must fill userAnswerList before showAnswerCard
            // passes it to the card adapter. The card scroll is posted so that card views are laid
            // out before their positions are measured.
            extractAnswer()
            showAnswerCard()
            showData()
            binding.examInfoLayout.post {
                scrollToPosition(answerCardAdapter.currentIndex)
            }
        }
    }

    /**
     * The subtract button is enabled only while totalDelta is above zero; while changeIconState is
     * false the button is left untouched.
     */
    private fun checkFontSizeDelta() {
        if (!QuestionFontSize.changeIconState) return
        binding.ivSubtractFontSize.isEnabled = QuestionFontSize.totalDelta > 0
        binding.ivSubtractFontSize.imageTintList = if (binding.ivSubtractFontSize.isEnabled)
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_font_enable))
        else
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.change_font_disable))
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.tvQuestionTypeInfo.setOnClickListener {
            if (list.isEmpty()) return@setOnClickListener
            showQuestionPartDialog(list[currentModelIndex].questionPartDescription)
        }

        checkFontSizeDelta()
        binding.ivSubtractFontSize.setOnClickListener {
            QuestionFontSize.subtract {
                // Each font change rebinds every row of both lists with the "payload" payload,
                // then updates the subtract button.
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
        binding.expand.setOnClickListener {
            if (isExpanded) {
                collapse()
                binding.expand.setImageResource(R.drawable.ic_expand_exam_info)
            } else {
                expand()
                binding.expand.setImageResource(R.drawable.ic_collape_exam_info)
            }
            isExpanded = !isExpanded
            // Toggling the info panel also rebinds all question rows with the payload.
            adapter.notifyItemRangeChanged(0, adapter.data.size, "payload")
        }
        binding.btnNext.setOnClickListener {
            if (adapter.data.isEmpty()) return@setOnClickListener
            next()
        }
        binding.btnPrevious.setOnClickListener {
            if (adapter.data.isEmpty()) return@setOnClickListener
            previous()
        }

        videoViewRemoveListener = object : VideoViewRemoveListener {
            override fun onRemoved(key: String) {
                // A removed video key is matched against both the analysis key and the stem key of
                // the loaded questions, and the helper is told the adapter position of each match.
                adapter.data.firstOrNull { it.analysisVideoViewKey == key }?.let {
                    MediaViewHelper.getInstance().removeAnalysisVideoView(adapter.getItemPosition(it))
                }
                adapter.data.firstOrNull { it.stemVideoViewKey == key }?.let {
                    MediaViewHelper.getInstance().removeStemVideoView(adapter.getItemPosition(it))
                }
            }
        }
        // Registered once per activity and unregistered in onDestroy.
        VideoViewFactory.addListener(videoViewRemoveListener!!)
    }

    override fun loadData() {
        viewModel.loadData(examId, recordId)
        viewModel.loadExamInfo(examId, recordId)
    }

    private fun expand() {
        binding.examInfoLayout.visibility = View.VISIBLE
    }

    private fun collapse() {
        binding.examInfoLayout.visibility = View.GONE
    }

    private fun next() {
        val index = answerCardAdapter.currentIndex
        // Does nothing on the last card entry; with 10 entries and currentIndex 9 it returns.
        if (index >= answerCardAdapter.data.size - 1) return
        val uiModel = answerCardAdapter.getItem(index)

        //当前显示在最后一条
        if (uiModel.questionIndexInUIModel == adapter.data.size - 1) {
            // At the last question of a section, the next question is the first one of the
            // following section. Example: in a section of 4 questions, position 3 advances
            // currentModelIndex and scrolls to 0.
            ++currentModelIndex
            showData()
            binding.recyclerView.scrollToPosition(0)
        } else {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Otherwise the next question is in the same section, one position further down.
            layoutManager.scrollToPositionWithOffset(uiModel.questionIndexInUIModel + 1, 0)
        }
        selectAnswerCardItem(index + 1)
    }

    private fun previous() {
        val index = answerCardAdapter.currentIndex
        // Does nothing on the first card entry.
        if (index <= 0) return
        val uiModel = answerCardAdapter.getItem(index)

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        //当前显示在第一条
        if (uiModel.questionIndexInUIModel == 0) {
            // From the first question of a section, the previous section is bound and scrolled to
            // its last question; adapter.data.size is read after showData has called setList.
            --currentModelIndex
            showData()
            layoutManager.scrollToPositionWithOffset(adapter.data.size - 1, 0)
        } else {
            layoutManager.scrollToPositionWithOffset(uiModel.questionIndexInUIModel - 1, 0)
        }
        selectAnswerCardItem(index - 1)
    }

    private fun selectAnswerCardItem(index: Int) {
        answerCardAdapter.setCurrent(index)
        scrollToPosition(index)
    }

    /**
     * Scrolls examInfoLayout, which holds the answer card, so that the card view at this position
     * lies fully inside it in window coordinates. A view that is not laid out gives null and
     * causes no scroll. Example: the layout sits at y 100 with height 500, so its bottom is 600. A
     * card at y 580 with height 40 ends at 620, so the layout scrolls to contentTop + top + 40 -
     * 500.
     */
    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.answerCardRecyclerView.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        val arr = IntArray(2)
        binding.examInfoLayout.getLocationInWindow(arr)
        val top = arr[1]
        val bottom = top + binding.examInfoLayout.height
        view?.let {
            val contentTop = binding.answerCardRecyclerView.top
            val viewArr = IntArray(2)
            it.getLocationInWindow(viewArr)
            if (viewArr[1] < top) {
                binding.examInfoLayout.smoothScrollTo(0, contentTop + it.top)
            }
            if (viewArr[1] + it.height > bottom) {
                binding.examInfoLayout.smoothScrollTo(0, contentTop + it.top + it.height - binding.examInfoLayout.height)
            }
        }
    }

    private fun showExamInfo(examInfo: ExamInfo) {
        // When exam info arrives the panel is always opened, and isExpanded and the icon are set
        // to match.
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
        binding.tvExamAnsweredTime.text = examInfo.answeredTime
        // Posted so that widths are measured first; the video max width is the root width minus
        // the panel width, 160dp and 60dp.
        binding.examInfoLayout.post {
            MediaViewHelper.getInstance().maxWidth =
                    binding.root.width - binding.examInfoLayout.width - SizeUtils.dp2px(160f) - SizeUtils.dp2px(60f)
        }
    }

    private fun showData() {
        // An out-of-range index leaves the current display as it is.
        if (currentModelIndex >= list.size) return
        val uiModel = list[currentModelIndex]
        binding.tvQuestionIndex.text = StringUtil.format("(%s)", uiModel.questionIndexRange)
        binding.tvQuestionType.text = uiModel.questionPartType

        if (uiModel.commonContent.isNotEmpty()) {
            commonContentAdapter.setList(uiModel.commonContent)
            binding.commonContentLayout.visibility = View.VISIBLE
        } else {
            binding.commonContentLayout.visibility = View.GONE
        }

        // Existing video views are destroyed before the new question list is bound, so none stay
        // tied to the previous section's rows.
        MediaViewHelper.getInstance().destroyVideoView()
        VideoViewFactory.onDestroy()
        adapter.setList(uiModel.questionList)
    }

    private fun extractAnswer() {
        userAnswerList.clear()
        list.forEachIndexed { uiModelIndex, uiModel ->
            uiModel.questionList.forEachIndexed { questionIndexInUIModel, question ->
                val item = AnswerCardItem(question.id, question. myAnswer, question.score ?: 0f,question.answerResult).apply {
                    this.uiModelIndex = uiModelIndex
                    this.questionIndexInUIModel = questionIndexInUIModel
                }
                userAnswerList.add(item)
            }
        }
    }

    private fun showAnswerCard() {
        // The total counts every question from all sections, not only the section being shown.
        binding.tvTotalCount.text = StringUtil.format("%d道", userAnswerList.size)
        // result 0: unanswered, 3: correct
        val unansweredCount = userAnswerList.count { it.result == 0 }
        val correctCount = userAnswerList.count { it.result == 3 }
        binding.tvUnansweredCount.text = StringUtil.format("%d道", unansweredCount)
        binding.tvCorrectCount.text = StringUtil.format("%d道", correctCount)
        answerCardAdapter.setList(userAnswerList)
    }

    /**
     * The system back press and the back icon both lead to back(), which only finishes.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Media playback is paused together with the activity.
        MediaViewHelper.getInstance().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaViewHelper.getInstance().destroyVideoView()
        // Unregisters the listener added in setListener, so VideoViewFactory stops calling into
        // this destroyed activity.
        videoViewRemoveListener?.let {
            VideoViewFactory.removeListener(it)
        }
        VideoViewFactory.onDestroy()
    }

    companion object {
        /**
         * Puts the extras under the same keys that onCreate reads.
         */
        fun start(context: Context, examId: Int, recordId: Int) {
            val starter = Intent(context, ExamAnalysisActivity::class.java)
            starter.putExtra("exam_id", examId)
            starter.putExtra("record_id", recordId)
            context.startActivity(starter)
        }
    }
}
