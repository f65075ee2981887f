/*
 * Base activity that wires each screen into shared services: it allows free rotation on pads and
 * reloads through loadData after a login event. It also offers click throttling, text-change
 * listening, a loading dialog and a pad layout helper. Every Rx subscription made through these
 * helpers goes into one CompositeDisposable. onDestroy clears it, dismisses the dialog and drops
 * the event subscription, so the helpers are meant for use between onCreate and onDestroy.
 */
package com.quavonex.common

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 通用Activity：加载框、防重复点击、输入监听、平板横屏布局、登录后刷新
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Holds every click and text subscription from the helpers below and from addDisposable.
     */
    private val compositeDisposable = CompositeDisposable()
    private var loadingDialog: AlertDialog? = null

    /** Java callers write getActivity() / getContext(), Kotlin callers the properties. */
    val activity: AppCompatActivity get() = this
    val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pads may follow any orientation. Phones keep whatever orientation is otherwise set.
        if (Utils.isPad(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onCreate(savedInstanceState)
        // Every subclass reloads via loadData when login succeeds. The subscription is removed in
        // onDestroy.
        EventUtils.subscribe(this, EventUtils.EVENT_LOGIN_SUCCESS, object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
    }

    /**
     * Empty by default; subclasses override it to reload when the login event arrives.
     */
    protected open fun loadData() {
    }

    /**
     * 防重复点击：每个时间窗内只响应第一次点击（默认1秒）。The Consumer form is generic, so
     * Kotlin's `throttleFirstClick(view) { }` resolves to the Runnable form.
     */
    fun <T> throttleFirstClick(view: View, consumer: Consumer<T>) {
        throttleFirstClick(view, 1000, consumer)
    }

    /**
     * With a 1000 ms window, clicks at 0, 300 and 1200 ms reach the consumer at 0 and 1200. The
     * 300 ms click falls inside the first window and is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> throttleFirstClick(view: View, windowDuration: Long, consumer: Consumer<T>) {
        // clicks() emits Unit, so the cast holds only when T is Unit or Any. Errors are printed
        // and end that view's stream.
        addDisposable(view.clicks()
                .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consumer.accept(it as T) }, Throwable::printStackTrace))
    }

    fun throttleFirstClick(view: View, action: Runnable) {
        // The Runnable ignores the click value, so T is fixed to Any and the unchecked cast cannot
        // fail.
        throttleFirstClick(view, Consumer<Any> { action.run() })
    }

    /**
     * Java sees this extension as throttleFirstClickOn(view, action); in Kotlin the view is the
     * receiver.
     */
    @JvmName("throttleFirstClickOn")
    fun View.throttleFirstClick(action: () -> Unit) {
        throttleFirstClick(this, Runnable(action))
    }

    fun throttleClick(view: View, action: () -> Unit) {
        // Same one-second window as throttleFirstClick; only the lambda type differs.
        throttleFirstClick(view, Runnable(action))
    }

    @JvmName("throttleClickOn")
    fun View.throttleClick(action: () -> Unit) {
        throttleClick(this, action)
    }

    /**
     * 输入监听，跳过初始值
     */
    fun textChanges(editText: EditText, consumer: Consumer<String>) {
        // skipInitialValue drops the current text that textChanges emits on subscribe, so only
        // edits reach the consumer.
        subscribeText(editText.textChanges().skipInitialValue(), consumer)
    }

    /**
     * 输入监听，停止输入 timeout 毫秒后才回调
     */
    fun textChanges(editText: EditText, timeout: Long, consumer: Consumer<String>) {
        // For example, with a 500 ms timeout, typing "a" at 0 ms and "ab" at 300 ms gives one
        // callback with "ab" at 800 ms.
        subscribeText(editText.textChanges().skipInitialValue().debounce(timeout, TimeUnit.MILLISECONDS), consumer)
    }

    private fun subscribeText(changes: Observable<CharSequence>, consumer: Consumer<String>) {
        // debounce emits on RxJava's computation scheduler, so observeOn brings results back to
        // the main thread before the consumer runs. Errors are only printed.
        addDisposable(changes.map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Consumer { it.printStackTrace() }))
    }

    /**
     * The dialog is built once on first use and reused afterwards.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(this).create().apply {
                // The back key cancels it, but touches outside do not.
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setView(View.inflate(this@BaseActivity, R.layout.dialog_loading, null))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        loadingDialog!!.show()
    }

    fun hideLoading() {
        // Returns at once when showLoading was never called.
        val dialog = loadingDialog ?: return
        if (dialog.isShowing) {
            // Posted to the dialog's view, so it runs on the UI thread even when called from a
            // background callback.
            dialog.window?.decorView?.post { dialog.dismiss() }
        }
    }

    /**
     * 平板横屏时内容居中，占屏宽40%
     */
    protected fun resizeContent(vararg views: View) {
        // Phone layouts are never changed.
        if (!Utils.isPad(this)) {
            return
        }
        // Checked on each call, from the current configuration.
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        for (view in views) {
            try {
                if (view.layoutParams is ConstraintLayout.LayoutParams) {
                    val params = view.layoutParams as ConstraintLayout.LayoutParams
                    if (landscape) {
                        // Width 0 means match constraints. With both edges tied to the parent and
                        // the percent mode, the view takes 40% of the parent width, centred.
                        params.width = 0
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.matchConstraintPercentWidth = 0.4f
                        params.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
                    } else {
                        // In portrait it fills the parent width again.
                        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    // Setting the params back makes the view lay out again with the new values.
                    view.layoutParams = params
                } else {
                    // Any other parent is treated as LinearLayout. A different type throws
                    // ClassCastException, which is caught and logged, and that view is left
                    // unchanged.
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    // For example, a 2000 px wide screen gives an 800 px column.
                    params.width = if (landscape) (ScreenUtils.getScreenWidth() * 0.4f).toInt() else LinearLayout.LayoutParams.MATCH_PARENT
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    view.layoutParams = params
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The same for an Array<View> handed over as it is.
     */
    @JvmName("resizeContentArray")
    protected fun resizeContent(views: Array<View>) {
        // The vararg and Array<View> versions both compile to a View[] parameter, so the JvmName
        // gives this one a separate JVM name. The spread passes the array's views on.
        resizeContent(*views)
    }

    /**
     * 添加取消订阅
     */
    fun addDisposable(disposable: Disposable) {
        // Anything added here is disposed in onDestroy along with the helper subscriptions.
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes click subscriptions and closes the dialog so its window doesn't outlive the
        // activity.
        compositeDisposable.clear()
        loadingDialog?.dismiss()
        // Drops the login subscription, so loadData is not called on a destroyed activity.
        EventUtils.unregister(this)
    }
}
