/*
 * Shows the result of checking a book's anti-counterfeit code, along with a list of value-added
 * service entries. A code comes either from a scanned URL passed as the "url" extra (in onCreate
 * or onNewIntent) or from the text field. It is stored in verifyCode and handed to
 * AdvantageResultViewModel through loadData. The view model's result LiveData drives showResult,
 * which swaps the entry layout for the result layout and fills it for a genuine or a pirated copy.
 * A login-success event repeats the request when a code is already held, and that subscription is
 * removed in onDestroy.
 */
package com.telnovel.ycme.ui.home.advantage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityAdvantageResultNewBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.consult.question.ConsultQuestionActivity
import com.telnovel.ycme.ui.course.all.AllCourseActivity
import com.telnovel.ycme.ui.home.scan.ScanCodeActivity
import com.telnovel.ycme.ui.live.LiveCourseListActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.RichTextConfig
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class AdvantageResultNewActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Read from the "type" extra and 0 when absent; start only puts "url", so it stays 0 on that
     * path.
     */
    private var type = 0
    private lateinit var binding: ActivityAdvantageResultNewBinding
    private lateinit var viewModel: AdvantageResultViewModel
    private lateinit var adapter: ModuleAdapter

    private var url: String = ""
    /**
     * Empty means no check has been requested yet; the login listener relies on this to skip
     * reloading.
     */
    private var verifyCode = "" //防伪码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which selects the manual-entry layout below.
        url = intent.getStringExtra("url") ?: ""
        type = intent.getIntExtra("type", 0)

        binding = ActivityAdvantageResultNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBar(binding.detailToolbar).init()

        // viewModel and its observer must exist before checkUrlValid runs, because that path may
        // call loadData on the lateinit viewModel.
        bindViewModel()
        if(url.isEmpty()){
            binding.resultLayout.visibility = View.GONE
            binding.advantageLayout.visibility = View.VISIBLE
        }else{
            binding.resultLayout.visibility = View.VISIBLE
            binding.advantageLayout.visibility = View.GONE
            checkUrlValid()
        }
        initRecyclerView()
        setListener()

        // After a successful login the request is repeated for the code already held; with no code
        // yet nothing is sent.
        EventUtils.subscribe(this, "event_login_success", object : EventUtils.Callback<Any?>() {
            override fun onEvent(event: Any?) {
                if (verifyCode.isNotEmpty()) {
                    loadData()
                }
            }
        })
    }

    /**
     * Handles a new scan delivered to the existing activity; the "type" extra is not read again,
     * and verifyCode keeps its old value unless checkUrlValid replaces it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        url = intent.getStringExtra("url") ?: ""
        if(url.isEmpty()){
            binding.resultLayout.visibility = View.GONE
            binding.advantageLayout.visibility = View.VISIBLE
        }else{
            binding.resultLayout.visibility = View.VISIBLE
            binding.advantageLayout.visibility = View.GONE
            checkUrlValid()
        }
    }

    private fun checkUrlValid() {
        if(url.indexOf("?")>0){
            if (url.contains("http://weixin.qq.com/r/_nUwKHnENiRJrT1L9yDo/")) {//微信防伪
                verifyCode = url.substring(url.indexOf("?")+1)
                loadData()
                return
            }else if(url.contains("qrcode/qrcode_auth")){
                verifyCode = url.substring(url.indexOf("=")+1)
                loadData()
                return
            }
        }
        // Reached when there is no '?', when '?' is at index 0, or when the URL matches neither
        // form; it opens the error web page instead of loading.
        ActivityJumpUtil.jumpWeb(this, ScanCodeActivity.ERROR_CODE_H5)
    }

    /**
     * The last ModuleItem argument is the action code the click listener switches on; a code
     * outside 1 to 5 does nothing.
     */
    private fun initRecyclerView(){
        adapter = ModuleAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            when(adapter.getItem(position).action) {
                1 -> AllCourseActivity.start(this, "图书积分课", AllCourseActivity.TYPE_POINTS_COURSE)
                2 -> LiveCourseListActivity.start(this)
                3 -> ConsultQuestionActivity.start(this)
                4 -> ActivityJumpUtil.jumpToQuestionBank()
                5 -> AllCourseActivity.start(this, "明远好课", AllCourseActivity.TYPE_RECOMMEND_COURSE)
            }
        }
        val list = ArrayList<ModuleItem>()
        list.add(
            ModuleItem(
                R.drawable.ic_book_vod_course, "增值服务-录播课", "免费精选课+积分兑换精选课",
                1
            )
        )
        list.add(
            ModuleItem(
                R.drawable.ic_book_live_course, "增值服务-直播课", "关注[明远学堂]公众号直播通知",
                2
            )
        )
        list.add(ModuleItem(R.drawable.ic_book_consult, "增值服务-在线答疑", "明远老师是你学习路上的良师益友", 3))
        list.add(
            ModuleItem(
                R.drawable.ic_book_question_bank, "增值服务-优质题库", "海量试题[明远学堂APP]随时随地免费刷",
                4
            )
        )
        list.add(
            ModuleItem(
                R.drawable.ic_book_course, "明远好课", "经典课程 一次通关的保证",
                5
            )
        )
        adapter.setList(list)
    }


    /**
     * Null results are ignored, so the layout changes only once real data arrives.
     */
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(AdvantageResultViewModel::class.java)
        viewModel.result.observe(this) { result: AdvantageResult? ->
            if (result == null) {
                return@observe
            }
            showResult(result)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivScan.setOnClickListener { ActivityJumpUtil.jumpToScan(this) }
        binding.btnScan.setOnClickListener { ActivityJumpUtil.jumpToScan(this) }
        // A typed code replaces any code taken earlier from a scanned URL.
        binding.btnVerify.setOnClickListener {
            if (TextUtils.isEmpty(binding.etCode.text)) {
                ToastUtil.showToast("请输入防伪码")
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(binding.etCode)
            verifyCode = binding.etCode.text.toString()
            loadData()
        }

        binding.consultLayout.setOnClickListener { ActivityJumpUtil.jumpToConsult() }

        // Returning true consumes the long press, so no ordinary click is also delivered.
        binding.ivQrCode.setOnLongClickListener {
            if (saveCode()) ToastUtil.showToast("二维码已保存")
            true
        }
    }

    /**
     * Sends the current verifyCode to the view model; the answer returns through the result
     * observer set up in bindViewModel.
     */
    fun loadData() {
        viewModel.loadData(verifyCode)
    }

    /**
     * Always hides the entry layout, even when a URL scan has already shown the result layout.
     * ivResult's enabled flag follows isGenuine, so its drawable state can differ between the two
     * outcomes.
     */
    private fun showResult(data: AdvantageResult) {
        binding.advantageLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        binding.ivResult.isEnabled = data.isGenuine
        if (data.isGenuine) {
            binding.tvResultTitle.text = "恭喜您！"
            binding.tvPirate.visibility = View.GONE
            binding.tvGenuine.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            // Html.fromHtml renders the markup in the genuine_count string after the count is
            // inserted as text.
            binding.tvCount.text = Html.fromHtml(
                resources.getString(
                    R.string.genuine_count,
                    data.validateCount.toString()
                )
            )
            binding.timeLayout.visibility = View.VISIBLE
            binding.tvTime.text = StringUtil.format(data.firstValidateTime)
            // Only a count of 0 or 1 pops the message dialog; for example, 1 shows it and 2 does
            // not.
            if (data.validateCount <= 1) {
                showDialog(data.validateMsg!!)
            }
        } else {
            binding.tvResultTitle.text = "请注意！"
            binding.tvPirate.visibility = View.VISIBLE
            binding.tvGenuine.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the row's space in the layout.
            binding.timeLayout.visibility = View.INVISIBLE
            val string: String = resources.getString(
                R.string.is_not_genuine_result,
                "盗版"
            )
            // RichText renders the formatted not-genuine string into tvPirate instead of plain
            // text.
            val build: RichTextConfig.RichTextConfigBuild = RichText.from(string)
            build.into(binding.tvPirate)
        }
    }

    private fun showDialog(msg: String) {
        AlertDialog.Builder(this)
            .setMessage(msg)
            .setNegativeButton("确定") { dialog, which ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Saves the bundled QR drawable to the photo album as a JPEG and returns true only when a file
     * came back and exists.
     */
    private fun saveCode(): Boolean {
        val file: File? = ImageUtils.save2Album(
            ImageUtils.getBitmap(R.drawable.ic_officail_code),
            Bitmap.CompressFormat.JPEG
        )
        return file?.exists() ?: false
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    /**
     * Only a permanent denial sends the user to app settings with the camera message; an ordinary
     * denial does nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限未开启")
                .setRationale("请打开相机权限")
                .build()
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which then calls the two callbacks above
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe in onCreate so the login callback stops after the activity is
        // gone.
        EventUtils.unregister(this)
    }

    companion object {
        /**
         * Only "url" is put, so type stays 0, and an empty url opens the manual-entry screen.
         */
        fun start(context: Context, url: String) {
            val starter = Intent(context, AdvantageResultNewActivity::class.java)
            starter.putExtra(
                "url",
                url
            )
            context.startActivity(starter)
        }
    }
}
