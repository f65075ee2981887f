/*
 * Fragment counterpart of the base activity: it reloads through loadData on the login event,
 * throttles clicks to one per second, and keeps one loading dialog. Click subscriptions and the
 * event subscription last until onDestroy rather than onDestroyView, so they outlive a destroyed
 * view while the fragment itself lives.
 */
package com.quavonex.common

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding3.view.clicks
import com.quavonex.common.util.EventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 通用Fragment：加载框、防重复点击、登录后刷新
 */
open class BaseFragment : Fragment() {
    private val compositeDisposable = CompositeDisposable()
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads after a login elsewhere. onDestroy drops this and every other subscription the
        // subclass made with this fragment as subscriber.
        EventUtils.subscribe(this, EventUtils.EVENT_LOGIN_SUCCESS, object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
    }

    /**
     * Empty by default; override it to reload after login.
     */
    protected open fun loadData() {
    }

    /**
     * 防重复点击：每秒只响应第一次点击。The Consumer form is generic, so Kotlin's
     * `throttleFirstClick(view) { }` resolves to the Runnable form.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> throttleFirstClick(view: View, consumer: Consumer<T>) {
        // clicks() emits Unit, so the cast holds only for T of Unit or Any; the window is fixed at
        // 1000 ms here.
        compositeDisposable.add(view.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consumer.accept(it as T) }, Throwable::printStackTrace))
    }

    fun throttleFirstClick(view: View, action: Runnable) {
        // Fixes T to Any, so the unchecked cast in the generic form always succeeds.
        throttleFirstClick(view, Consumer<Any> { action.run() })
    }

    @JvmName("throttleFirstClickOn")
    fun View.throttleFirstClick(action: () -> Unit) {
        throttleFirstClick(this, Runnable(action))
    }

    /**
     * 关闭所在的Activity
     */
    protected fun finish() {
        // Does nothing when the fragment is not attached, because activity is then null.
        activity?.finish()
    }

    fun showLoading() {
        if (loadingDialog == null) {
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // must be called while attached.
            loadingDialog = AlertDialog.Builder(requireContext()).create().apply {
                // The back key closes it; a touch outside does not.
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setView(View.inflate(requireContext(), R.layout.dialog_loading, null))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        loadingDialog!!.show()
    }

    fun hideLoading() {
        // No dialog yet means nothing to hide.
        val dialog = loadingDialog ?: return
        if (dialog.isShowing) {
            // Posted to the dialog's view, so it runs on the main thread whatever thread called.
            dialog.window?.decorView?.post { dialog.dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the click subscriptions made through throttleFirstClick.
        compositeDisposable.clear()
        loadingDialog?.dismiss()
        EventUtils.unregister(this)
    }
}
