package com.quavonex.exam.ui.question

import android.content.Context
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView

class ExamVideoManager {
    private var videoView: AliyunVodPlayerView? = null

    /**
     * The view is created on the first call and reused afterwards. The context passed on later
     * calls is ignored.
     */
    fun getVideoView(context: Context): AliyunVodPlayerView? {
        if (videoView == null) {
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
