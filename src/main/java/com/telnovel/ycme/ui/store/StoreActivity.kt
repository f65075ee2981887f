/*
 * Hosts a Youzan storefront in a web view, starting from the "url" intent extra or the default
 * homepage. Auth events from the page pick a token path: a logged-in user's token is fetched by
 * phone, a login-only page opens the login screen, and anyone else gets a visitor token. Either
 * token is stored on App and synced into both the SDK and the web view. Back navigation walks the
 * web history before closing, and tablets narrow the page in landscape.
 */
package com.telnovel.ycme.ui.store

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telnovel.ycme.databinding.ActivityStoreBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsShareEvent
import com.youzan.androidsdk.model.goods.GoodsShareModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreActivity: BaseActivity() {
    lateinit var binding: ActivityStoreBinding
    /**
     * Default start page, replaced in onCreate when the launching intent carries a non-null "url"
     * extra.
     */
    private var url = "https://store.m.example/wscshop/showcase/homepage?kdt_id=YOUZAN_KDT_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url")?:url
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the binding's views exist; later rotations go through
        // onConfigurationChanged instead.
        if (Utils.isPad(this)){
            layout(resources.configuration)
        }
        // The handlers are subscribed before loadUrl, so events raised by the first page load
        // reach them.
        setupYouzan()
        setListener()
        binding.webView.loadUrl(url)
    }

    private fun setupYouzan() {
        binding.webView.subscribe(object : AbsAuthEvent() {
            // needLogin only matters when nobody is logged in: a page that requires login opens
            // the login screen, whose outcome comes back through onActivityResult.
            override fun call(context: Context?, needLogin: Boolean) {
                if (App.getInstance().isLogin) {
                    this@StoreActivity.getYouzanToken()
                }else if (needLogin) {
                    ActivityJumpUtil.jumpToLoginForResult(activity, 123);
                } else {
                    initYouzan();
                }
            }
        })
        binding.webView.subscribe(object : AbsShareEvent() {
            override fun call(context: Context?, data: GoodsShareModel?) {
                // The WeChat check comes before the null check, so a missing app is reported even
                // when no share data arrived.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtil.showToast("手机尚未安装微信,请先安装")
                    return;
                }
                if (data == null) return
                ShareUtils.getInstance().shareWechat(activity, data.title, data.desc, data.link, "")

            }
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener{back()}
        binding.ivClose.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Shared by the toolbar back icon and the system back key: history is unwound one page at a
     * time, and the activity closes only when no earlier page is left.
     */
    private fun back() {
        if (binding.webView.canGoBack()){
            binding.webView.pageGoBack()
        }else{
            finish()
        }
    }

    //获取登录用户的YouzanToken
    private fun getYouzanToken() {
        // The phone saved under "ID" defaults to an empty string when absent and is sent as-is.
        val phone: String = SPUtils.getString("ID", "")
        Network.getInstance().appApi.yzLogin(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<YouzanTokenData?>() {
                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }

                // The access token is kept on App, or an empty string when null, and the same
                // three values are synced into the SDK and this web view.
                override fun onSuccess(data: YouzanTokenData?) {
                    if (data == null) return
                    App.getInstance().setYouZanToken(data.accessToken ?: "")
                    val token = YouzanToken()
                    token.accessToken = data.accessToken
                    token.cookieValue = data.cookieValue
                    token.cookieKey = data.cookieKey
                    YouzanSDK.sync(context, token)
                    binding.webView.sync(token)
                }
            })
    }


    //初始化游客YouZanToken
    private fun initYouzan() {
        Network.getInstance().appApi.initYouzan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<YouzanTokenData?>() {
                override fun onFail(msg: String) {
                }

                override fun onSuccess(data: YouzanTokenData?) {
                    if (data == null) return
                    App.getInstance().setYouZanToken(data.accessToken ?: "")
                    val token = YouzanToken()
                    token.accessToken = data.accessToken
                    token.cookieValue = data.cookieValue
                    token.cookieKey = data.cookieKey
                    YouzanSDK.sync(context, token)
                    binding.webView.sync(token)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    /**
     * Any RESULT_OK reloads the page whatever the request; any other result steps back one page
     * when history allows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            binding.webView.reload()
        } else {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Utils.isPad(this)){
            layout(newConfig)
        }
    }

    private fun layout(newConfig:Configuration) {
        // The cast requires the web view's parent to be a LinearLayout. In landscape the width
        // becomes 40% of the screen width, so 1600 px gives 640 px, centred; portrait fills the
        // parent.
        val layoutParams = binding.webView.layoutParams as LinearLayout.LayoutParams
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            layoutParams.width = (ScreenUtils.getScreenWidth() * 0.4).toInt()
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        binding.webView.layoutParams = layoutParams
    }
}
