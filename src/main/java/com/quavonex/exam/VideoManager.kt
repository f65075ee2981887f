/*
 * A single shared holder that tracks one player view and its FrameLayout parent through weak
 * references. It forwards the player's full-screen changes to one orientation listener.
 * setVideoView records the view and its parent, then hooks the screen-mode callback. That callback
 * calls landscapeScreen when entering full screen and portraitScreen when leaving it.
 */
package com.quavonex.exam

import android.view.ViewGroup
import android.widget.FrameLayout
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import java.lang.ref.WeakReference

class VideoManager {
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    private var listener:ScreenOrientationChangeListener?=null
    fun setListener(l: ScreenOrientationChangeListener){
        listener=l
    }
    private var weakReference: WeakReference<AliyunVodPlayerView>? = null
    private var parentWeakReference: WeakReference<FrameLayout>? = null
    val videoView: AliyunVodPlayerView?
        get() = weakReference?.get()

    fun setVideoView(view: AliyunVodPlayerView?) {
        // Passing the view that is already tracked returns early, so its callbacks are not
        // attached a second time.
        if (view == weakReference?.get()) return
        // A parent of any other ViewGroup type makes this cast throw.
        val parent = view?.parent as FrameLayout?
        if (parent != null) {
            // A view with no parent leaves the previously recorded parent in place.
            this.parentWeakReference = WeakReference(parent)
        }
        this.weakReference = WeakReference(view)
        setListener()
    }
    val parent: ViewGroup?
        get() = parentWeakReference?.get()
    private fun setListener(){
        val videoView= this.videoView
        if (videoView!=null){
            videoView.setOnBackClickListener{
                //返回键按下事件
            }
            // mIsFull true means the player has entered full screen.
            videoView.setOnScreenModeChangeListener { mIsFull->
                if (mIsFull){
                    listener?.landscapeScreen()
                }else{
                    listener?.portraitScreen()
                }
            }
        }
    }
    companion object {
        private var INSTANCE: VideoManager? = null

        @JvmStatic
        fun getInstance(): VideoManager {
            return INSTANCE ?: VideoManager().also { INSTANCE = it }
        }
    }
}
