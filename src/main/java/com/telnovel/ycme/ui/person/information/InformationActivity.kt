/*
 * Shows the user's profile (avatar, nickname, gender, birthday) and lets each field be edited,
 * with a link to subject selection. On create it sets up the shared ImagePicker singleton, wires
 * the click handlers, then fetches the profile and fills the views. Each edit dialog updates its
 * TextView at once and sends a one-field map through updateInformation. On success that method
 * posts a refresh event, stores the nickname and reloads the profile from the server. A new avatar
 * goes from the picker to onActivityResult, is compressed on the io thread, uploaded, and its
 * returned name is then saved through the same update path.
 */
package com.telnovel.ycme.ui.person.information

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.telnovel.ycme.R
import com.telnovel.ycme.bean.person.PersonDataBean
import com.telnovel.ycme.databinding.ActivityInformationBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.person.information.project.SelectProjectActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.common.view.wheelview.Common
import com.quavonex.common.view.wheelview.WheelViewBottomDialog
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban

import com.blankj.utilcode.util.TimeUtils

class InformationActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InformationActivity::class.java))
        }
    }

    lateinit var binding: ActivityInformationBinding

    /**
     * Last selection returned by the picker; it is only read by onActivityResult right after being
     * set.
     */
    private var images: List<ImageItem>? = null
    /**
     * Request code that onActivityResult checks, for both the camera and the gallery launches.
     */
    private val REQUEST_CODE_SELECT = 100//选择头像

    /**
     * Single-choice entries for the gender dialog; the chosen string itself is sent to the server
     * as the gender value.
     */
    var items: Array<String> = arrayOf("男", "女")
    /**
     * Full avatar address used for display, taken from the server profile or built after an
     * upload.
     */
    private var avatarPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The picker must be configured before any avatar click launches ImageGridActivity,
        // because it reads these singleton settings.
        initImagePicker()

        setListener()
        loadData()

    }

    /**
     * 初始化头像选择器
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker
            .getInstance()

        imagePicker.setImageLoader(GlideImageLoader())   //设置图片加载器
        // The camera and gallery handlers overwrite isShowCamera and selectLimit each time, so
        // these values are only the starting defaults.
        imagePicker.isShowCamera = true  //显示拍照按钮
        imagePicker.isCrop = true        //允许裁剪（单选才有效）
        imagePicker.isSaveRectangle = true //是否按矩形区域保存
        imagePicker.selectLimit = 1    //选中数量限制
        imagePicker.setMultiMode(false)      //是否是多选模式
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.focusHeight = 800        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusWidth = 800         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = 1000           //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000           //保存文件的高度。单位像素
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.avatarLayout.setOnClickListener {
            val dialog = SelectPhotoDialog.selectAvatar()
            dialog.setOnCameraClickListener {
                // ImagePicker is a singleton, so this flag stays set until the gallery handler
                // clears it.
                ImagePicker.getInstance().isShowCamera = true
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                // The TAKE extra makes ImageGridActivity open the camera at once instead of
                // showing the grid first.
                intent.putExtra("TAKE", true) //直接调用相机
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.setOnGalleryClickListener {
                ImagePicker.getInstance().isShowCamera = false
                ImagePicker.getInstance().selectLimit = 1
                val intent = Intent(context, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SELECT)
            }
            dialog.show(supportFragmentManager, "")
        }
        binding.nicknameLayout.setOnClickListener { showNicknameDialog() }
        binding.genderLayout.setOnClickListener {
            showGenderDialog()
        }
        binding.birthDayLayout.setOnClickListener { showDatePicker() }
        throttleFirstClick(binding.tvSubject) {
            SelectProjectActivity.start(context)
        }

    }

    /**
     * Also called again after every successful update, so the views end up showing the server's
     * stored values rather than what the dialogs set locally.
     */
    override fun loadData() {
        Network.getInstance().appApi.getStudentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PersonDataBean>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(data: PersonDataBean?) {
                    if (data != null) {
                        binding.tvNickname.text = data.name
                        binding.tvGender.text = data.gender
                        // formatData turns a missing birthday into a placeholder text instead of a
                        // date.
                        binding.tvBirthDay.text = formatData(data.birthday)
                        avatarPath = data.profilePath

                        // Glide cannot load into a destroyed activity, and the response may arrive
                        // after the screen has closed.
                        if (!activity.isDestroyed) {
                            GlideManager.showAvatar(
                                context,
                                avatarPath,
                                binding.ivAvatar
                            )
                        }
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun showNicknameDialog() {
        val inflate = View.inflate(context, R.layout.updatenicknamedialog, null)
        val editText = inflate.findViewById(R.id.rename_edit) as EditText
        AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(inflate)
                .setNegativeButton("否") { dialog: DialogInterface, which: Int -> }
                .setPositiveButton("是") { dialog: DialogInterface, which: Int ->
                    if (!TextUtils.isEmpty(editText.text)) {
                        // The label changes before the server confirms. If the request fails it
                        // keeps the new text until the next reload.
                        binding.tvNickname.text = editText.text
                        val map = mapOf("name" to editText.text)
                        updateInformation(map, "昵称修改成功")
                    } else {
                        ToastUtil.showShort("输入有误")
                    }
                }
                .show()
    }


    private fun showGenderDialog() {
        AlertDialog.Builder(this)
                .setTitle("")
                .setSingleChoiceItems(items, 0) { dialog: DialogInterface, i: Int ->
                    binding.tvGender.text = items[i]
                    val map = mapOf("gender" to items[i])
                    updateInformation(map, "性别修改成功")
                    dialog.dismiss()
                }
                .show()
    }


    private fun showDatePicker() {
        @SuppressLint("StaticFieldLeak") val wheelViewBottomDialog = WheelViewBottomDialog(
                this,
                Common.getWorkYearList(),
                Common.getWorkMonthList()
        )
        wheelViewBottomDialog.setCurokOnClickListenerWheel { year: String, month: String, day: String ->
            binding.tvBirthDay.text = replace(year + month + day)
            // The server gets dashes instead of slashes, e.g. 2000/05/03 is sent as 2000-05-03.
            val map = mapOf("birthday" to replace(year + month + day).toString().replace("/", "-"))
            updateInformation(map, "生日修改成功")
            wheelViewBottomDialog.dismissDialog()
        }
        wheelViewBottomDialog.showWheelDialog()
    }

    /**
     * Turns the year and month markers into slashes and drops the day marker. Input without these
     * markers is returned unchanged.
     */
    private fun replace(s: String): CharSequence {
        return s.replace("年", "/").replace("月", "/").replace("日", "")
    }

    // <editor-fold defaultstate="collapsed" desc="通用网络请求">
    private fun updateInformation(map: Map<String, Any>, str: String) {
        // Shared by every edit. The map holds only the changed field, and str is the toast shown
        // on success.
        Network.getInstance().appApi
                .updateMyProfile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        ToastUtil.showShort(str)
                        //通知个人中心页刷新数据
                        EventUtils.postEvent("event_update_mine_data")

                        // The nickname is read from the TextView after any successful update,
                        // gender and birthday included, so it reflects whatever the label
                        // currently shows.
                        SPUtils.putString("nickname", binding.tvNickname.text.toString())

                        loadData()
                    }

                    override fun onFail(msg: String) {
                        ToastUtil.showShort(msg)
                    }
                })
    }

    //</editor-fold>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ImagePicker reports a selection with its own result code rather than RESULT_OK, so
        // cancelled picks fall through here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The cast allows null, so a result without the extra leaves images null and
                // nothing is uploaded.
                images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?

                if (images != null) {
                    uploadFile(images!!)
                }
            }
        }
    }

    /**
     * Only the first picked image is used, since selectLimit is 1. The list must not be empty,
     * because first() is called on it.
     */
    private fun uploadFile(images: List<ImageItem>) {
        Observable.just(images.first())
            .subscribeOn(Schedulers.io())
            .map { imageItem: ImageItem ->
                Luban.with(context).load(imageItem.path).get().first()
            }
            .flatMap { file: File ->
                val map = mutableMapOf<String?, RequestBody>()
                val body =
                    file.asRequestBody("image/png".toMediaTypeOrNull())
                // The key puts the file's name after the part name. For a file a.png the key is
                // file";filename="a.png.
                map["file\";filename=\"" + file.name] = body
                if (map.isEmpty()) {
                    return@flatMap Observable.error(Throwable("选择的图片无法上传"))
                }
                Network.getInstance().appApi.uploadFile(map)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<String>>() {

                override fun onSuccess(data: List<String>?) {
                    // Only the first returned name is used. A null or empty list ends silently,
                    // with no toast.
                    data?.firstOrNull()?.let {
                        ToastUtil.showShort("头像上传成功")
                        // The display address adds a fixed media base to the returned name, but
                        // the profile update below stores only the bare name.
                        avatarPath = "http://media.example/medicalApp/$it"
                        GlideManager.showAvatar(
                            context,
                            avatarPath,
                            binding.ivAvatar
                        )
                        updateInformation(
                            mapOf("profilePath" to it),
                            "头像修改成功"
                        )
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })

    }

}

/**
 * Top-level helper used by loadData. It parses with TimeUtils' default pattern and reformats the
 * date as yyyy/MM/dd.
 */
fun formatData(time: String?): CharSequence {
    if (time == null){

        return "未设置生日"

    }
    val date = TimeUtils.string2Date(time)
    return TimeUtils.date2String(date, "yyyy/MM/dd")
}
