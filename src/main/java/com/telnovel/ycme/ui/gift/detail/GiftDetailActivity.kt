/*
 * Shows a gift pack passed in the intent. It puts a media header in an embedded player fragment,
 * renders the HTML introduction and claim description, and lists the gift items delivered by
 * GiftDetailViewModel. onCreate reads the pack first and stops early when it is missing, so the
 * view model, player controller and adapter are initialized only past that check. The view type
 * copied from the pack then drives the adapter, item clicks, the request and which bottom layout
 * appears. Loading ends when the view model's data arrives, and the player layout is resized again
 * on focus and configuration changes.
 */
package com.telnovel.ycme.ui.gift.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.aliyun.player.source.UrlSource
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityGiftDetailBinding
import com.telnovel.ycme.network.model.GiftPack
import com.telnovel.ycme.network.model.ItemGift
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.quavonex.common.ui.player.PlayerControllerViewModel
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity
import com.quavonex.common.util.ToastUtil
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import me.wcy.htmltext.HtmlText

class GiftDetailActivity : BaseVideoPlayerActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, giftPack: GiftPack) {
            val intent = Intent(context, GiftDetailActivity::class.java)
            // The pack travels as a Serializable extra under this key, which onCreate reads back.
            intent.putExtra("gift_pack", giftPack)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGiftDetailBinding
    private lateinit var viewModel: GiftDetailViewModel
    private lateinit var playerController: PlayerControllerViewModel
    private lateinit var adapter: GiftAdapter

    private var giftPack: GiftPack? = null

    /**
     * Defaults to 1 but is overwritten from the pack in onCreate before the adapter is built.
     */
    private var viewType: Int = 1
    private var qrCodePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        giftPack = intent.getSerializableExtra("gift_pack") as GiftPack?
        binding = ActivityGiftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returning here leaves the lateinit view model, controller and adapter unset, so nothing
        // that touches them may run on this path.
        if (giftPack == null) {
            ToastUtil.showToast("数据错误")
            return
        }

        viewType = giftPack!!.viewType

        initPlayerFragment(GiftPlayerFragment.newInstance(), R.id.playerLayout)

        initRecyclerView()

        bindViewModel()
        setListener()
        // Loading shows before the request, and the data observer hides it whether or not the data
        // is null.
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = GiftAdapter(viewType)
        binding.recyclerView.adapter = adapter
        // Navigation applies only when viewType is 1. The checks are separate ifs, so an item with
        // several flags set starts several screens.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as ItemGift
            if (viewType == 1) {
                if (item.isCoursePack) {
                    ActivityJumpUtil.jumpToCoursePack(item.courseId, item.name)
                }

                if (item.isLiveCourse) {
                    ActivityJumpUtil.jumpToLiveCourse(item.courseId)
                }

                if (item.isVodCourse) {
                    ActivityJumpUtil.jumpToVodCourse(item.courseId)
                }

                if (item.isQuestionLib) {
                    QuestionLibActivity.start(this)
                }

                if (item.isQuestionCatalog) {
                    QuestionCatalogActivity.start(this, item.projectId, item.nodeId)
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(GiftDetailViewModel::class.java)
        viewModel.data.observe(this) { data ->
            hideLoading()
            // A null list keeps the current contents, but loading has already been hidden.
            data ?: return@observe
            showData(data)
        }

        playerController = ViewModelProvider(this).get(PlayerControllerViewModel::class.java)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        throttleClick(binding.tvStart) {
            jumpApp(giftPack?.id?:0)
        }
    }

    /**
     * Opens the fixed portal address in whichever app handles ACTION_VIEW for it.
     */
    private fun jumpApp(id: Int) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.portal-host.example/clinical/#/jump")
            )
        )
    }

    override fun loadData() {
        // The view type goes out as the second argument, so the request depends on the pack type.
        // A missing pack falls back to id 0.
        viewModel.loadData(giftPack?.id ?: 0, viewType)
    }

    private fun showData(data: List<ItemGift>) {
        giftPack?.let {
            // A URL ending in banner.png yields png and sets a cover image, while one ending in
            // .mp4 plays as video from position 0.0. The match is case-sensitive, so PNG takes the
            // video branch.
            val fileSuffix = FileUtils.getFileExtension(it.url)
            if (arrayOf("jpg", "png", "gif", "webp").contains(fileSuffix)) {
                playerController.setCover(it.url)
            } else {
                val source = UrlSource()
                source.uri = it.url
                playerController.playLocalVideo(source, 0.0)
            }

            val introduction = HtmlText.from(
                it.introduction,
                context
            )
            introduction.into(binding.tvIntroduction)

            val getDescription = HtmlText.from(
                it.getDescription,
                context
            )
            getDescription.into(binding.tvGetDescription)
        }
        // Type 2 reveals the button layout and type 3 the QR code layout. Other types leave both
        // as the layout defines them.
        when (viewType) {
            2 -> {
                binding.buttonLayout.visibility = View.VISIBLE
            }
            3 -> {
                binding.qrCodeLayout.visibility = View.VISIBLE
            }
        }
        // setList replaces the whole list rather than appending to it.
        adapter.setList(data)
    }

    private fun saveImage(path: String) {
        // The download and album save run on the IO thread, and only the toast runs on the main
        // thread. In RxJava 2 a null returned from either map signals an error, which goes to the
        // printing error handler.
        addDisposable(Observable
            .just(path)
            .subscribeOn(Schedulers.io())
            .map {
                getBitmap(path)
            }
            .map {
                ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    ToastUtil.showShort("二维码已保存到相册")
                }
            }) {
                it.printStackTrace()
            }
        )
    }

    /**
     * Returns null when the URL is malformed or the connection throws an IOException, and also
     * when the stream does not decode as an image.
     */
    private fun getBitmap(path: String): Bitmap? {
        val url: URL
        var bitmap: Bitmap? = null
        try {
            url = URL(path)
            val conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val ins: InputStream = conn.inputStream
            bitmap = BitmapFactory.decodeStream(ins)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus triggers the resize, and losing focus leaves the layout alone.
        if (hasFocus) {
            updatePlayerViewMode(binding.playerLayout, binding.titleBar)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation or other configuration change, the player layout and title bar are
        // resized for the new mode.
        updatePlayerViewMode(binding.playerLayout, binding.titleBar)
    }
}
