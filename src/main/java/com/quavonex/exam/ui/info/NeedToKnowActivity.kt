/*
 * Shows the notice screen read before an exam and hands the exam, record and major ids on to
 * ExamQuestionActivity. start packs the ids into the intent, and onCreate reads them back with 0,
 * 0 and -1 as defaults. It then locks phones to portrait and wires the back and confirm buttons.
 * Confirming opens the question screen and finishes this one, so it does not stay on the back
 * stack.
 */
package com.quavonex.exam.ui.info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import com.quavonex.common.app.App
import com.quavonex.common.util.Utils
import com.quavonex.exam.BaseActivity
import com.quavonex.exam.R
import com.quavonex.exam.ui.question.ExamQuestionActivity

class NeedToKnowActivity : BaseActivity() {

    companion object {
        /**
         * majorId falls back to App's projectId when omitted.
         */
        fun start(
            context: Context, examId: Int, recordId: Int,
            majorId: Int = App.getInstance().projectId
        ) {
            val intent = Intent(context, NeedToKnowActivity::class.java)
            intent.putExtra("major_id", majorId)
            intent.putExtra("exam_id", examId)
            intent.putExtra("record_id", recordId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation =
            if (Utils.isPad(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val majorId = intent.getIntExtra("major_id", 0)
        val examId = intent.getIntExtra("exam_id", 0)
        val recordId = intent.getIntExtra("record_id", -1)

        setContentView(R.layout.activity_need_to_know)

        // Back only closes this screen and opens nothing else.
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.confirm).setOnClickListener {
            ExamQuestionActivity.start(this, examId, recordId, majorId)
            finish()
        }
    }
}
