/*
 * Shows a consultation book screen from its view binding, with a back button that closes it; the
 * companion start helper launches it and passes an integer under the "id" extra.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnovel.ycme.databinding.ActivityConsultBookBinding
import com.quavonex.common.BaseActivity

class ConsultBookActivity : BaseActivity() {

    private lateinit var binding: ActivityConsultBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsultBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listener setup and loading run after setContentView, so binding.ivBack belongs to the
        // layout that is actually shown.
        setListener()
        loadData()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
    }

    companion object {
        fun start(context: Context, id: Int) {
            val intent = Intent(context, ConsultBookActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
