/*
 * Turns a decoded QR code into an action: joining a class, opening an exam, course, group-buy page
 * or web page, registering, or verifying. onScanResultCallback matches the scanned text against
 * known substrings and either acts at once or, if the user is not logged in, saves the parsed
 * parameters in fields and opens LoginActivity. onActivityResult reads those saved fields to
 * finish the same action after a successful login. In class mode (type 1) it returns
 * RESULT_SUCCESS or RESULT_FAIL, with a "msg" extra, to the caller instead of navigating.
 */
package com.telnovel.ycme.ui.home.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.login.LoginActivity
import com.telnovel.ycme.ui.register.RegisterActivity
import com.telnovel.ycme.utils.BaseTools
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.Log
import com.quavonex.common.util.ToastUtil
import com.quavonex.exam.ui.info.ExamInfoActivity
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScanCodeActivity : CaptureActivity() {
    /**
     * ERROR_CODE_H5 reads the system property on every access, so a base URL set at runtime takes
     * effect the next time it is used.
     */
    companion object {
        /**
         * 扫描成功返回结果
         */
        const val RESULT_SUCCESS = 678

        /**
         * 扫描失败返回结果
         */
        const val RESULT_FAIL = 56

        /**
         * 扫码业务失败时回显提示语H5页面（设置 ycme.baseUrl 时取该服务器上的页面）
         */
        val ERROR_CODE_H5: String get() = System.getProperty("ycme.baseUrl", "http://203.0.113.10:18080/medicalApp/") + "advertisementError"

        /**
         * 登录请求码
         */
        const val LOGIN_REQUEST_CODE = 678

        /**
         * 验证码登录请求码
         */
        const val VERIFY_CODE_LOGIN_REQUEST_CODE = 888

        /**
         * 添加班级类型
         */
        const val TYPE_CLASS = 1

        /**
         * 验证码
         */
        const val VERIFY_CODE = "http://weixin.qq.com/r/_nUwKHnENiRJrT1L9yDo/"

        /**
         * 直接打开网页的扫码地址前缀
         */
        const val SCAN_CODE_ONE = "http://book.example:8080/medicalApp/"

        @JvmStatic
        fun start(context: Context) {
            // No "type" extra is added here, so onCreate leaves type at 0 and scans go through the
            // general routing, not class joining.
            context.startActivity(Intent(context, ScanCodeActivity::class.java))
        }
    }

    /**
     * 扫描业务类型(1:添加班级)
     */
    private var type: Int = 0

    /**
     * 跳转类型(1:点播课程, 2:直播课程, 3:课程包, 4:团购详情)
     */
    private var jumpType = 1

    /**
     * 课程名称
     */
    private var courseName: String = ""

    /**
     * 扫码结果, 登录返回后继续使用
     */
    private var url: String = ""

    /**
     * 课程id
     */
    private var courseIdValue: String? = null

    /**
     * 当前播放的视频的关联id
     */
    private var sectionIdValue: String? = null

    /**
     * 团购课程id
     */
    private var groupIdValue: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, which means general scanning. Only 1 (TYPE_CLASS) changes the
        // behaviour.
        type = intent.getIntExtra("type", 0)
    }


    /**
     * Returning true marks the result as handled. Every branch turns image analysis off, so only
     * one code is processed per scan until onActivityResult turns it back on.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        Log.d("ccc", "ScanCodeActivity.onScanResultCallback: result = $result")
        if (result == null) {
            return false
        }
        // The raw text is kept in the url field because the login round trip loses the Result.
        // jumpToComputeExam and the verify path read this field later.
        url = result.text
        if (type == TYPE_CLASS) {
            // For example, "…?codeType=userClass&uniCode=AB12&x=1" is cut from "uniCode=" to give
            // "uniCode=AB12&x=1", then "uniCode=AB12" before the first "&", then "AB12" after the
            // last "=". If the text has "uniCode=&…", the result is empty and the fail path runs.
            if (result.text.contains("?codeType=userClass")) {
                //加入班级
                val uniCode = result.text.substring(result.text.indexOf("uniCode=")).split("&").first()
                    .split("=").last()
                if (uniCode.isEmpty()) {
                    val intent = Intent()
                    intent.putExtra("msg", "未识别到班级码")
                    setResult(RESULT_FAIL, intent)
                    finish()
                } else {
                    joinClass(uniCode)
                }
            } else {
                val intent = Intent()
                intent.putExtra("msg", "未识别到班级码")
                setResult(RESULT_FAIL, intent)
                finish()
            }
            // joinClass finishes asynchronously. Turning analysis off here stops a second code
            // from being read while the request is pending.
            getCameraScan().setAnalyzeImage(false)
            return true
        }
        when {
            result.text.contains("pages/examination/computer_test_app") -> {
                // On the login path nothing is parsed here. After a successful login,
                // onActivityResult sees this substring in url and calls jumpToComputeExam.
                if (App.getInstance().isLogin().not()) {
                    ToastUtil.showToast("尚未登录,请先登录")
                    val register = Intent(this@ScanCodeActivity, LoginActivity::class.java)
                    startActivityForResult(register, LOGIN_REQUEST_CODE)
                } else {
                    jumpToComputeExam()
                }
                getCameraScan().setAnalyzeImage(false)
                return true
            }
            result.text.contains("/pages/index/reg") -> {
                if (App.getInstance().isLogin()) {
                    ToastUtil.showToast("请退出当前账号后扫码注册")
                } else {
                    RegisterActivity.start(this, BaseTools.getParameters(result.text)["code"], BaseTools.getParameters(result.text)["type"])
                }
                // The scanner closes in both cases, so a logged-in user only sees the toast.
                finish()
                getCameraScan().setAnalyzeImage(false)
                return true
            }
            result.text.contains("course/spot_course") ||
                    result.text.contains("course/solive_course") ||
                    result.text.contains("course/lecture_course") -> {
                // The three checks are independent, so a text with more than one marker keeps the
                // last one that matches. For example, spot plus lecture gives 3.
                if (result.text.contains("course/spot_course")) {
                    //点播课程
                    jumpType = 1
                }

                if (result.text.contains("course/solive_course")) {
                    //直播课程
                    jumpType = 2
                }

                if (result.text.contains("course/lecture_course")) {
                    //课程包
                    jumpType = 3
                }

                // Parameters go into fields rather than locals so that jumpToCourse can still use
                // them after LoginActivity returns.
                courseName = BaseTools.getParameters(result.text)["name"] ?: ""
                courseIdValue = BaseTools.getParameters(result.text)["id"]
                sectionIdValue = BaseTools.getParameters(result.text)["sectionId"]

                if (App.getInstance().isLogin().not()) {
                    ToastUtil.showToast("尚未登录,请先登录")
                    val register = Intent(this@ScanCodeActivity, LoginActivity::class.java)
                    startActivityForResult(register, LOGIN_REQUEST_CODE)
                } else {
                    jumpToCourse()
                }
                getCameraScan().setAnalyzeImage(false)
                return true
            }
            result.text.contains("/pages/shopping/group_detail") -> {
                //团购详情
                jumpType = 4
                // jumpType 4 is what makes onActivityResult pick jumpToGroupDetail over
                // jumpToCourse after login.
                groupIdValue = BaseTools.getParameters(result.text)["id"]
                if (App.getInstance().isLogin().not()) {
                    ToastUtil.showToast("尚未登录,请先登录")
                    val register = Intent(this@ScanCodeActivity, LoginActivity::class.java)
                    startActivityForResult(register, LOGIN_REQUEST_CODE)
                } else {
                    jumpToGroupDetail()
                }
                getCameraScan().setAnalyzeImage(false)
                return true
            }
            result.text.contains(SCAN_CODE_ONE) -> {
                //跳转webView
                ActivityJumpUtil.jumpWeb(this, result.text)
                finish()
                getCameraScan().setAnalyzeImage(false)
                // Only this branch returns the base class's result instead of true.
                return super.onScanResultCallback(result)
            }
            result.text.contains(VERIFY_CODE) || result.text.contains("qrcode/qrcode_auth") -> {
                if (App.getInstance().isLogin()) {
                    // The 0 is passed through unchanged to ActivityJumpUtil.
                    ActivityJumpUtil.jumpToAdvantageResult(this, result.text, 0)
                    finish()
                } else {
                    ToastUtil.showToast("请登陆后验证，如果没有注册请点击注册按钮注册")
                    val register = Intent(this@ScanCodeActivity, LoginActivity::class.java)
                    // This uses a different request code so that onActivityResult sends this case
                    // to verification rather than to course or exam routing.
                    startActivityForResult(register, VERIFY_CODE_LOGIN_REQUEST_CODE)
                }
                getCameraScan().setAnalyzeImage(false)
                return true
            }
            else -> {
                // Any text that does not start with "http", such as plain text, opens the error
                // page instead. This local shadows the url field, which still holds the raw text.
                val url = if (result.text.startsWith("http")) result.text else ERROR_CODE_H5
                ActivityJumpUtil.jumpWeb(this, url)
                finish()
                getCameraScan().setAnalyzeImage(false)
                return true
            }
        }
    }


    /**
     * 加入学习班级
     */
    private fun joinClass(uniCode: String?) {
        // With null, no request is sent and no result is set.
        uniCode ?: return
        Network.getInstance().appApi
            .joinClass(uniCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                // The caller gets RESULT_SUCCESS without data. On failure, the server message goes
                // into the "msg" extra.
                override fun onSuccess(data: Any?) {
                    setResult(RESULT_SUCCESS)
                    finish()
                }

                override fun onFail(msg: String) {
                    val intent = Intent()
                    intent.putExtra("msg", msg)
                    setResult(RESULT_FAIL, intent)
                    finish()
                }
            })
    }

    /**
     * 跳转考试
     */
    private fun jumpToComputeExam() {
        // The defaults are 0 for the two required ids and -1 for recordId, which is used when the
        // code has no recordId.
        var majorId = 0
        var nodeId = 0
        var recordId = -1
        // Parsing stops at the first non-numeric value. For example, "majorId=5&nodeId=x" leaves
        // majorId 5 and nodeId 0, so the error toast is shown.
        try {
            majorId = BaseTools.getParameters(url)["majorId"]?.toInt() ?: 0
            nodeId = BaseTools.getParameters(url)["nodeId"]?.toInt() ?: 0
            BaseTools.getParameters(url)["recordId"]?.apply {
                recordId = this.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both ids must be positive. recordId is passed through even when it is still -1.
        if (majorId > 0 && nodeId > 0) {
            ExamInfoActivity.start(this, nodeId, recordId, majorId)
        } else {
            ToastUtil.showToast("扫码参数错误")
        }
        // The scanner closes whether or not the exam opened.
        finish()
    }

    /**
     * 跳转课程
     */
    private fun jumpToCourse() {
        var courseId = 0
        var videoId = 0
        try {
            // A missing or non-numeric id becomes 0. For example, "id=abc" leads to the "数据有误"
            // toast.
            courseId = courseIdValue?.toIntOrNull() ?: 0
            videoId = sectionIdValue?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // jumpType was set during the scan. Values other than 1 to 3 open nothing but still finish
        // the activity.
        if (courseId > 0) {
            if (jumpType == 1) {
                //点播课程
                ActivityJumpUtil.jumpToVodCourse(courseId, videoId)
            }

            if (jumpType == 2) {
                //直播课程
                ActivityJumpUtil.jumpToLiveCourse(this, courseId)
            }
            if (jumpType == 3) {
                //课程包
                ActivityJumpUtil.jumpToCoursePack(this, courseId, courseName)
            }
        } else {
            ToastUtil.showToast("数据有误")
        }
        finish()
    }

    /**
     * 跳转团购详情
     */
    private fun jumpToGroupDetail() {
        var gid = 0
        try {
            // A missing or non-numeric id ends in the catch with gid left at 0, which shows the
            // error toast.
            gid = groupIdValue!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (gid > 0) {
            //团购
            GroupBuyDetailActivity.start(this, gid, null)
        } else {
            ToastUtil.showToast("数据有误")
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (VERIFY_CODE_LOGIN_REQUEST_CODE == requestCode) {
                //登录成功后跳转到验证
                ActivityJumpUtil.jumpToAdvantageResult(this, url, 0)
                finish()
            }

            if (LOGIN_REQUEST_CODE == requestCode) {
                // Exam codes are recognised again from url because they keep no jumpType of their
                // own. Any other login-interrupted scan is a group buy (jumpType 4) or a course.
                if (url.contains("pages/examination/computer_test_app")) {
                    jumpToComputeExam()
                } else {
                    if (jumpType == 4) {
                        jumpToGroupDetail()
                    } else {
                        jumpToCourse()
                    }
                }

            }

        } else {
            // A cancelled or failed login turns analysis back on, so the user returns to a live
            // scanner.
            getCameraScan().setAnalyzeImage(true)
        }
    }
}
