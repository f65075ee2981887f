/*
 * Settings screen that shows the cache size, a push-notification switch and the app version, and
 * links to binding, password, cancel-account and privacy pages. onCreate inflates the binding and
 * installs listeners before assigning the initial switch state, so isFirst is needed to keep that
 * assignment from acting like a user toggle. Logout asks for confirmation, calls the server, and
 * only after success stops downloads, clears local login data, posts a logout event and closes.
 * When cancel-account returns RESULT_OK, this screen closes too.
 */
package com.telnovel.ycme.ui.person.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.jpush.android.api.JPushInterface

import com.telnovel.ycme.databinding.ActivitySettingsBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.ProtocolWebViewActivity
import com.telnovel.ycme.ui.person.setting.cancel.CancelAccountActivity
import com.telnovel.ycme.utils.LocalUtil
import com.blankj.utilcode.util.AppUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsBinding
    lateinit var cache:LocalUtil
    /**
     * True while onCreate sets the switch's stored state, so the change listener skips that
     * programmatic change instead of showing a toast and calling JPush.
     */
    var isFirst=true
    companion object{
        /**
         * Passed to CancelAccountActivity and matched again in onActivityResult.
         */
        const val REQUEST_CODE_CANCEL_ACCOUNT=837
        fun start(context: Context){
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cache= LocalUtil(context)
        setListener()
        binding.tvCache.text=cache.getCacheSize()
        // The flag defaults to true when never saved. Because setListener has already run, a state
        // change here fires the listener, which isFirst absorbs.
        binding.sbPush.isChecked= SPUtils.getBoolean("wifiwatch",true)
        // Reset here as well: if the stored value equals the switch's current state, no change
        // event fires, and isFirst would otherwise stay true and swallow the user's first real
        // toggle.
        isFirst=false
        binding.btnLogout.visibility=if (App.getInstance().isLogin) View.VISIBLE else View.GONE
        binding.tvCancelAccount.visibility=if (App.getInstance().isLogin) View.VISIBLE else View.GONE
        //未登录时没有修改密码
        if (!App.getInstance().isLogin){
            binding.tvBindMobile.visibility=View.GONE
            binding.tvModifyPassword.visibility=View.GONE
        }
        binding.tvVersion.text= AppUtils.getAppVersionName()
    }

    private fun setListener(){
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBindMobile.setOnClickListener {
            BindTelephoneActivity.start(context)
        }
        binding.tvModifyPassword.setOnClickListener {
            ChangePassWordActivity.start(activity)
        }
        binding.clearCache.setOnClickListener {
            clearCache()
        }
        binding.sbPush.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isFirst){
                isFirst=false
                return@setOnCheckedChangeListener
            }
            // Saves the choice under the same key read in onCreate, then resumes or stops the
            // JPush service to match it.
            ToastUtil.showShort(if (isChecked)"开启推送" else "关闭推送")
            SPUtils.putBoolean("wifiwatch",isChecked)
            if (isChecked){
                JPushInterface.resumePush(applicationContext)
            }else{
                JPushInterface.stopPush(applicationContext)
            }
        }
        binding.tvCancelAccount.setOnClickListener {
            CancelAccountActivity.start(activity, REQUEST_CODE_CANCEL_ACCOUNT)
        }
        binding.tvProtocol.setOnClickListener {
            // The page address is built from the ycme.baseUrl system property, or a built-in
            // default when that property is unset.
            ProtocolWebViewActivity.start(context,"隐私政策",System.getProperty("ycme.baseUrl", "http://www.company.example/medicalApp/") + "userAgreement/agreementPolicyInfoPage2")
        }

        binding.btnLogout.throttleFirstClick{
            AlertDialog.Builder(context)
                .setTitle("确认退出")
                .setPositiveButton("确定"){_,_->
                    logout()
                }.setNegativeButton("取消"){
                    di,_->
                    di?.dismiss()
                }.show()
        }
    }

    /**
     * After clearing, the size is read again, so the label shows what is left rather than a fixed
     * zero.
     */
    private fun clearCache(){
        AlertDialog.Builder(context).setMessage("是否清空缓存?")
            .setPositiveButton("确定"){_,_->
                cache.clearAppCache()
                binding.tvCache.text=cache.getCacheSize()
            }
            .setNegativeButton("取消",null)
            .show()
    }
    /**
     * Results are observed on the main thread because onSuccess changes app state and calls
     * finish.
     */
    private fun logout(){
        Network.getInstance().appApi.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ResultObserver<String>() {
                override fun onSuccess(data: String?) {
                    //停止所有下载
                    Observable.create<Any> {DownloadManager.getInstance().stopAll()}.subscribeOn(Schedulers.io()).subscribe()
                    //清除本地数据
                    App.getInstance().logout()
                    EventUtils.postEvent("event_logout_success")
                    finish()
                }

                // On failure nothing happens: the user stays logged in and the screen stays open.
                override fun onFail(msg: String) {
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or a cancel from that screen, leaves settings open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CANCEL_ACCOUNT) {
            finish()
            return
        }
    }

}
