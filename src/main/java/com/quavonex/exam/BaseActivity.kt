/*
 * A base activity that gives subclasses a reusable loading dialog, a data reload after login, and
 * a width helper for landscape tablets. onCreate subscribes to "event_login_success" and calls
 * loadData, which does nothing unless a subclass overrides it. onDestroy dismisses the dialog and
 * unregisters the subscription. showLoading builds the dialog on first use and reuses that same
 * instance afterwards.
 */
package com.quavonex.exam

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.util.EventUtils

open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: AlertDialog? = null
    val activity: AppCompatActivity get() = this
    val REQUEST_CODE_PAY = 0x123
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is keyed on this activity, and onDestroy removes it again with
        // EventUtils.unregister(this).
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) = loadData()
        })
    }

    protected open fun loadData() {

    }
    fun showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog()
        }
        // The dialog is non-null here because createLoadingDialog has just assigned it if it was
        // missing.
        loadingDialog!!.show()
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                val window = loadingDialog!!.window
                if (window != null) {
                    val decorView = window.decorView
                    // Posting to the decor view defers the dismiss to that window's message queue
                    // rather than running it inline.
                    decorView.post { loadingDialog!!.dismiss() }
                }
            }
        }
    }

    private fun createLoadingDialog() {
        loadingDialog = AlertDialog.Builder(this)
                .create()
        // The back key can cancel the dialog, but a tap outside it does nothing.
        loadingDialog!!.setCancelable(true)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setView(View.inflate(this, com.quavonex.common.R.layout.dialog_loading, null))
        if (loadingDialog!!.window != null) {
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    //平板横屏处理
    protected open fun resizeContent(vararg views: View) {
        for (view in views) {
            try {
                // For ConstraintLayout children in landscape, a width of 0 with both sides tied to
                // the parent and a 0.4 percent makes the view 40% of the parent's width, centred.
                // In portrait the view fills the parent.
                if (view.layoutParams is ConstraintLayout.LayoutParams) {
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        params.width = 0
                        params.startToStart=ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID
                        params.matchConstraintPercentWidth=0.4f
                    } else {
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    view.layoutParams = params
                } else {
                    // Any other params type is cast to LinearLayout.LayoutParams. If the cast
                    // fails, the exception is caught below and that view keeps its old layout.
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // This uses the screen width, not the parent's width. For example, 1920 px
                        // times 0.4 gives 768 px.
                        params.width = (ScreenUtils.getScreenWidth() * 0.4f).toInt()
                    } else {
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    params.gravity=Gravity.CENTER_HORIZONTAL
                    view.layoutParams = params
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the loading dialog from staying attached after the activity is
        // destroyed.
        loadingDialog?.dismiss()
        EventUtils.unregister(this)

    }
}
