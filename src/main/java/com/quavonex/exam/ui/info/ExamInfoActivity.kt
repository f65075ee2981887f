/*
 * Shows one exam's details and a countdown to its start, and leads on to the notice screen shown
 * before the exam. Either start overload packs the exam, record and major ids into the intent;
 * onCreate reads them back, wires the buttons and calls loadData, which asks ExamInfoViewModel for
 * the exam details and the share link. Share info only updates shareUrl, while exam data fills the
 * views and, if the exam has not begun, starts a CountDownTimer that onDestroy cancels. The start
 * button opens NeedToKnowActivity and closes this screen unless from_splash was set.
 */
package com.quavonex.exam.ui.info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.app.App
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.exam.BaseActivity
import com.quavonex.exam.Util
import com.quavonex.exam.databinding.ActivityExamInfoBinding
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.ui.ShareQuestionFragment

class ExamInfoActivity : BaseActivity() {

    private var majorId = 0
    private var examId = 0
    /**
     * Defaults to -1 when the intent has no record id, and is passed on unchanged to
     * NeedToKnowActivity.
     */
    private var recordId = -1
    private lateinit var viewModel: ExamInfoViewModel
    /**
     * Stays empty until share info arrives, or when it arrives with a null url; the share dialog
     * gets whatever value this holds at click time.
     */
    private var shareUrl = ""
    /**
     * When true, the start button leaves this screen on the back stack beneath the notice screen.
     */
    private var fromSplash = false
    private var countDownTimer: CountDownTimer? = null

    companion object {

        /**
         * Only this overload sets from_splash, and it uses the caller's majorId.
         */
        fun start(context: Context, examId: Int, recordId: Int, majorId: Int) {
            val intent = Intent(context, ExamInfoActivity::class.java)
            intent.putExtra("major_id", majorId)
            intent.putExtra("exam_id", examId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("from_splash", true)
            context.startActivity(intent)
        }

        /**
         * Takes the major id from App's projectId and never sets from_splash, so onCreate reads it
         * as false.
         */
        fun start(context: Context, examId: Int, recordId: Int) {
            val intent = Intent(context, ExamInfoActivity::class.java)
            intent.putExtra("major_id", App.getInstance().projectId)
            intent.putExtra("exam_id", examId)
            intent.putExtra("record_id", recordId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets keep the orientation the system chooses; other devices are locked to portrait.
        requestedOrientation =
            if (Utils.isPad(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        majorId = intent.getIntExtra("major_id", 0)
        examId = intent.getIntExtra("exam_id", 0)
        recordId = intent.getIntExtra("record_id", -1)
        fromSplash = intent.getBooleanExtra("from_splash", false)
        // binding must be set before bindViewModel, because the data observer's showData writes to
        // it.
        binding = ActivityExamInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViewModel()
        binding.ivBack.setOnClickListener { back() }
        binding.tvShare.setOnClickListener {
            ShareQuestionFragment.newInstance(examId, shareUrl)
                .show(supportFragmentManager, "share")
        }
        binding.btnStart.setOnClickListener {
            NeedToKnowActivity.start(this, examId, recordId, majorId)
            if (!fromSplash) {
                finish()
            }
        }
        // Runs only after bindViewModel has created viewModel, which loadData uses.
        loadData()
    }

    private lateinit var binding: ActivityExamInfoBinding

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamInfoViewModel::class.java)
        viewModel.shareInfo.observe(this, {
            shareUrl = it?.url ?: ""
        })
        // A failed load posts null, which is skipped here so the views keep what they showed; the
        // error reaches the user through message instead.
        viewModel.data.observe(this, {
            if (it != null) {
                showData(it)
            }
        })
        viewModel.message.observe(this, {
            ToastUtil.showToast(it)
        })
    }

    /**
     * Fires both requests independently, so their results can arrive on data and shareInfo in
     * either order.
     */
    override fun loadData() {
        viewModel.loadData(examId, majorId)
        viewModel.loadShareInfo(examId, majorId)
    }

    private fun showData(data: ExamInfo) {
        // An unavailable exam disables the button and shows the tip; the countdown's onFinish
        // later enables the button again.
        binding.btnStart.isEnabled = data.available
        binding.tvTip.visibility = if (data.available) View.GONE else View.VISIBLE
        if (!data.hasStarted) {
            startCountDown(data.countDownTime)
        }
        // Runs after the countdown is started, so for a finished exam this text replaces the tip.
        if (data.hasFinished) {
            binding.tvTip.text = "考试已结束"
        }
        binding.tvName.text = data.name
        binding.tvExamNumber.text = data.examNumber
        binding.tvExamMajor.text = data.examMajor
        binding.tvExamName.text = data.examName
        binding.tvExamUnit.text = data.examUnit
    }

    private fun startCountDown(time: Long) {
        // Ticks once per second for time milliseconds.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var time = millisUntilFinished
                // With 90,000,000 ms left, the value is above 86,400,000, so day is 1 and
                // 3,600,000 ms remain, giving 3600 seconds to format; exactly 86,400,000 ms is not
                // above the limit and gives day 0.
                val day: Int = if (time > 24 * 3600 * 1000) {
                    (time / (24 * 3600 * 1000)).toInt().also { time %= (24 * 3600 * 1000) }
                } else {
                    0
                }
                if (day > 0) {
                    binding.tvTip.text =
                        String.format("距离考试开始还有%d天 %s", day, Util.formatElapsedTime(time / 1000))
                } else {
                    binding.tvTip.text =
                        StringUtil.format("距离考试开始还有 %s", Util.formatElapsedTime(time / 1000))
                }
            }

            // Enables the button whatever data.available was.
            override fun onFinish() {
                binding.btnStart.isEnabled = true
                binding.tvTip.visibility = View.GONE
            }

        }
        countDownTimer!!.start()
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Both the back arrow and the system back button close this screen only.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to binding after the screen is gone.
        countDownTimer?.cancel()
    }
}
