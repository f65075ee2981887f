/*
 * Shows the medical news list in a web view, loaded from a base URL followed by the current
 * projectId. Both the back icon and the system back key first step back through the web view's
 * history. The activity finishes only when that history is empty. The web view is destroyed in
 * onDestroy.
 */
package com.telnovel.ycme.ui.home.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telnovel.ycme.databinding.ActivityMedicalNewsBinding
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App

class MedicalNewsActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MedicalNewsActivity::class.java))
        }
    }

    lateinit var binding: ActivityMedicalNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        setListener()
        loadData()
    }

    private fun initWebView() {
        binding.webView.needLoading(false)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
    }

    override fun loadData() {
        // The list is scoped to the current projectId, which is read each time loadData runs; the
        // ycme.baseUrl setting points it at that server.
        val url = System.getProperty("ycme.baseUrl", "http://edu.example/medicalApp/") +
            "news/newslist?majorId=${App.getInstance().projectId}"
        // With projectId 7 the path news/newslist?majorId=7 is added straight onto the base, so
        // the base must end with a slash.
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // When the web view cannot go back, the activity finishes instead.
        if (binding.webView.canGoBack()) {
            binding.webView.pageGoBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed here so it is released together with the activity.
        binding.webView.destroy()
    }
}
