/*
 * Screen that inflates its view-binding layout, sets it as content and then wires listeners; the
 * companion offers a static start method that opens it from any Context.
 */
package com.quavonex.statistics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.statistics.BaseActivity
import com.quavonex.statistics.databinding.ActivityStudyStatisticsBinding

class StudyStatisticsActivity : BaseActivity() {
    private lateinit var binding: ActivityStudyStatisticsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before setContentView and setListener, since reading a lateinit
        // property before assignment throws.
        binding = ActivityStudyStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListener()
    }

    private fun setListener() {

    }

    companion object {
        /**
         *  启动当前activity
         */
        @JvmStatic
        fun start(context: Context) {
            // 构建意图对象，传入上下文和目标Activity的类对象
            val intent = Intent(context, StudyStatisticsActivity::class.java)

            // 使用上下文启动目标Activity
            context.startActivity(intent)
        }
    }
}
