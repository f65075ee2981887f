/*
 * Base for question screens: it keeps the display on, moves a shared video view between its
 * in-page slot and full-screen, and follows the device sensor into landscape. onCreate registers a
 * listener with the VideoManager singleton that moves its videoView into the activity's content
 * root on landscapeScreen and back into VideoManager's parent on portraitScreen. An
 * OrientationWatchDog is created in onCreate, watches from onResume until onStop, and is destroyed
 * in onDestroy. Key presses reach the video view before the activity.
 */
package com.quavonex.exam.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.aliyun.player.aliyunplayerbase.util.OrientationWatchDog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavonex.common.util.SPUtils
import com.quavonex.exam.BaseActivity
import com.quavonex.exam.R
import com.quavonex.exam.ScreenOrientationChangeListener
import com.quavonex.exam.VideoManager

open class BaseQuestionActivity : BaseActivity() {

    private var orientationWatchDog: OrientationWatchDog? = null

    protected fun showAvatar(view: ImageView) {
        // Glide refuses a load for a destroyed activity, so this returns early instead.
        if (isDestroyed) return
        // If no avatar URL is stored or the load fails, ic_share_logo is shown.
        val url = SPUtils.getString("headurl", "")
        Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_share_logo)
            .into(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        VideoManager.getInstance().setListener(object : ScreenOrientationChangeListener {
            override fun landscapeScreen() {
                // 阿里播放器横屏
                val videoView = VideoManager.getInstance().videoView
                if (videoView != null) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    // Replaces all system UI flags to hide the status and navigation bars; the
                    // sticky immersive flag lets the user swipe them in for a moment.
                    videoView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    val parent = videoView.parent
                    if (parent is ViewGroup) {
                        // A view must be detached before addView; this clears every child of the
                        // old parent, not only the video view.
                        parent.removeAllViews()
                    }
                    val contentView = findViewById<ViewGroup>(android.R.id.content)
                    // -1 is MATCH_PARENT for both sizes, so the video covers the whole content
                    // area.
                    contentView.addView(videoView, FrameLayout.LayoutParams(-1, -1))
                }

            }

            override fun portraitScreen() {
                // 阿里播放器竖屏
                val videoView = VideoManager.getInstance().videoView
                if (videoView != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; assigning it alone also
                    // drops the immersive flags set for landscape.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }

                    val contentView = videoView.parent
                    if (contentView is ViewGroup) {
                        contentView.removeView(videoView)
                    }
                    // If VideoManager has no parent, the video view stays detached after leaving
                    // full-screen.
                    VideoManager.getInstance().parent?.addView(videoView, FrameLayout.LayoutParams(-1, -1))
                }
            }
        })

        orientationWatchDog = OrientationWatchDog(this)
        orientationWatchDog!!.setOnOrientationListener(object : OrientationWatchDog.OnOrientationListener {
            // Nothing is requested here, so turning the device upright does not by itself set
            // portrait orientation.
            override fun changedToPortrait(fromLand: Boolean) {
                // 变竖屏
            }

            override fun changedToLandForwardScape(fromPort: Boolean) {
                // 变横屏（正向）
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            override fun changedToLandReverseScape(fromPort: Boolean) {
                // 变横屏（反向）
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        orientationWatchDog?.startWatch()
    }

    override fun onStop() {
        super.onStop()
        orientationWatchDog?.stopWatch()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val videoView = VideoManager.getInstance().videoView
        // If a video view exists and its onKeyDown returns false, the key is reported unhandled
        // and super is not called; if it returns true, or there is no video view, super still
        // runs.
        return if (videoView != null && !videoView.onKeyDown(keyCode, event)) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field lets the ?. calls above skip the watcher afterwards.
        orientationWatchDog?.destroy()
        orientationWatchDog = null
    }

    protected fun showQuestionPartDialog(info: String){
        ExamPartInfoDialog.newInstance(info).show(supportFragmentManager,"exit")
    }

}
