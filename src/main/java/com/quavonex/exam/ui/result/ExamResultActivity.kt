/*
 * Shows the outcome of a submitted exam. It reads the exam, record and major ids and the answer
 * card list from its launching Intent. The list feeds both SubmitResultAdapter's numbered grid and
 * the tallies of correct, incorrect and unanswered items, accuracy and score. The buttons either
 * close the screen or open ExamAnalysisActivity for the same exam and record.
 */
package com.quavonex.exam.ui.result

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.quavonex.common.app.App
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.BaseActivity
import com.quavonex.exam.databinding.ActivityExamResultBinding
import com.quavonex.exam.network.AnswerCardItem
import com.quavonex.exam.ui.analysis.ExamAnalysisActivity

class ExamResultActivity : BaseActivity() {

    companion object {

        /**
         * Puts the arguments under the keys that onCreate reads back, so the two sets of keys must
         * stay in step. majorId falls back to the app's current project id when the caller leaves
         * it out.
         */
        fun start(
            context: Context,
            examId: Int,
            recordId: Int,
            answerList: ArrayList<AnswerCardItem>,
            majorId: Int = App.getInstance().projectId,
        ) {
            val intent = Intent(context, ExamResultActivity::class.java)
            intent.putExtra("major_id", majorId)
            intent.putExtra("exam_id", examId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("answer_list", answerList)
            context.startActivity(intent)
        }

    }

    private var majorId = 0
    private var examId = 0
    private var recordId = 0
    private val answerList: ArrayList<AnswerCardItem> = ArrayList()
    private lateinit var binding: ActivityExamResultBinding
    private lateinit var adapter: SubmitResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        majorId = intent.getIntExtra("major_id", 0)
        examId = intent.getIntExtra("exam_id", 0)
        recordId = intent.getIntExtra("record_id", 0)
        // A missing extra gives null and leaves answerList empty, so showData then writes nothing.
        val list = intent.getSerializableExtra("answer_list") as ArrayList<AnswerCardItem>?
        if (null != list) {
            answerList.addAll(list)
        }

        binding = ActivityExamResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: the helpers use binding's views, so binding must be inflated first, and
        // answerList must already be filled when the adapter and the counts read it.
        initRecyclerView()
        setListener()
        showData()
        // The list-return label appears only when this exam's major id equals the app's current
        // project id.
        binding.btnBack.text = if (majorId == App.getInstance().projectId) {
            "返回列表"
        } else {
            "返回"
        }
    }

    private fun initRecyclerView() {
        adapter = SubmitResultAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(answerList)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAnalysis.setOnClickListener {
            // Calling finish() after starting the analysis screen removes this result screen, so
            // Back from the analysis does not come back here.
            ExamAnalysisActivity.start(this, examId, recordId)
            finish()
        }
    }

    private fun showData() {
        // An empty list would make correctRate 0/0, which is NaN. The whole block is skipped in
        // that case, and scoreLayout is not made visible.
        if (answerList.isNotEmpty()) {
            // 正确率
            var correctCount = 0
            for (item in answerList) {
                if (item.result == 3) correctCount++
            }
            // The rate is in tenths of a percent. For example, 7 correct out of 10 gives 700f, so
            // the progress bar is set to 700 and the accuracy text reads 70.
            val correctRate = correctCount * 1000f / answerList.size

            // 未作答
            var unansweredCount = 0
            for (item in answerList) {
                if (item.result == 0) unansweredCount++
            }
            // Every result other than 3 or 0 counts as incorrect, which matches the adapter's else
            // branch.
            val incorrectCount = answerList.size - correctCount - unansweredCount

            var totalScore = 0f;
            var score = 0f;
            for (item in answerList) {
                totalScore += item.score
                if (item.result == 3) score += item.score
            }

            binding.progressBar.progress = correctRate.toInt()
            binding.tvCorrectCount.text = StringUtil.format("%d", correctCount)
            binding.tvAccuracy.text = StringUtil.numberFormat(correctRate / 10)
            binding.tvIncorrectCount.text = StringUtil.format("%d", incorrectCount)
            binding.tvUnansweredCount.text = StringUtil.format("%d", unansweredCount)
            binding.scoreLayout.visibility = View.VISIBLE
            binding.tvScore.text = StringUtil.numberFormat(score)
            binding.tvTotalScore.text = StringUtil.numberFormat(totalScore)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs BaseActivity's resizeContent again on the scroll view and bottom bar after each
        // configuration change. The spread operator passes the array as varargs.
        resizeContent(*arrayOf(binding.scrollView, binding.bottom))
    }

}
