package com.quavonex.exam.ui.question

import android.content.Context
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView

class ExamVideoManager {
    private var videoView: AliyunVodPlayerView? = null

    /**
     * The view is created on the first call and reused while calls pass the same context. A call
     * with a different context creates a new view bound to that context.
     */
    fun getVideoView(context: Context): AliyunVodPlayerView? {
        if (videoView == null || videoView?.context !== context) {
            videoView = AliyunVodPlayerView(context)
        }
        return videoView
    }

    companion object {
        /**
         * One manager is shared, so its player view outlives any single screen.
         */
        private var INSTANCE: ExamVideoManager? = null

        fun getInstance(): ExamVideoManager {
            if (INSTANCE == null) {
                INSTANCE = ExamVideoManager()
            }
            return INSTANCE!!
        }
    }
}
