/*
 * Builds and manages the video players shown for a question's stem and its analysis, keeping one
 * player view per list position for each of the two kinds in one lazily created shared instance.
 * setupStem and setupAnalysis fill a container with a QuestionMediaView, attach the cached or
 * newly made player, and fetch media parameters through loadVideoInfo when the item has none yet.
 * Listeners on the media view refetch parameters on demand or on error, and pause every other
 * player through stopOtherVideo. onPause pauses everything, destroyVideoView tears all cached
 * players down, and the remove methods drop single entries.
 */
package com.quavonex.exam.view

import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.exam.VideoViewFactory
import com.quavonex.exam.network.Network
import com.quavonex.exam.network.QuestionItem
import com.quavonex.exam.network.QuestionVideoInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MediaViewHelper {

    companion object {

        private var instance: MediaViewHelper? = null

        /**
         * The instance is created on the first call and the same one is returned afterwards, so
         * both player maps are shared by every caller.
         */
        fun getInstance(): MediaViewHelper {
            var i = instance
            if (i == null) {
                i = MediaViewHelper()
                instance = i
            }
            return i
        }
    }

    /**
     * Player views keyed by list position; type 1 in stopOtherVideo and loadVideoInfo refers to
     * this map, type 2 to analysisVideoViewMap.
     */
    private val stemVideoViewMap = SparseArray<AliyunVodPlayerView>()
    private val analysisVideoViewMap = SparseArray<AliyunVodPlayerView>()
    var maxWidth = 0

    /**
     * The container is cleared first so a reused container never keeps a previous media view;
     * without stem media it is hidden instead.
     */
    fun setupStem(container: FrameLayout, item: QuestionItem, position: Int) {
        container.removeAllViews()
        if (item.hasStemMedia) {
            container.visibility = View.VISIBLE
            val context = container.context
            val mediaView = QuestionMediaView(context)
            container.addView(mediaView)
            mediaView.initLayout(item.stemMediaInfo.mediaType)
            // Fetches fresh parameters and passes true to setMediaParams, unlike the error and
            // initial-load paths.
            mediaView.setLoadMediaListener {
                loadVideoInfo(item, item.stemMediaInfo.vid, 1) {
                    item.stemVideoInfo?.run {
                        mediaView.setMediaParams(this, true)
                    }
                }
            }
            mediaView.setLoadMediaOnError {
                loadVideoInfo(item, item.stemMediaInfo.vid, 1) {
                    item.stemVideoInfo?.run {
                        mediaView.setMediaParams(this)
                    }
                }
            }
            mediaView.setStopOtherVideoListener {
                stopOtherVideo(position, 1)
            }

            // Reuses the player created earlier for this position so a rebound row keeps its
            // player; only the first setup for a position calls VideoViewFactory.
            val videoView: AliyunVodPlayerView = if (stemVideoViewMap[position] == null) {
                val v = VideoViewFactory.getVideoView(item.stemVideoViewKey, context)
                stemVideoViewMap.put(position, v)
                v
            } else {
                stemVideoViewMap[position]
            }
            mediaView.setPlayer(videoView, item.stemMediaInfo.mediaType)
            // Parameters are fetched once and cached on the item; when already present they are
            // applied only while playerState is 0, leaving a player in any other state untouched.
            if (item.stemVideoInfo == null) {
                loadVideoInfo(item, item.stemMediaInfo.vid, 1) {
                    item.stemVideoInfo?.run {
                        mediaView.setMediaParams(this)
                    }
                }
            } else {
                item.stemVideoInfo?.run {
                    if (videoView.playerState == 0) {
                        mediaView.setMediaParams(this)
                    }
                }
            }
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * Same flow as setupStem, but with the analysis media info, analysisVideoViewMap and type 2.
     */
    fun setupAnalysis(container: FrameLayout, item: QuestionItem, position: Int) {
        container.removeAllViews()
        if (item.hasAnalysisMedia) {
            container.visibility = View.VISIBLE
            val context = container.context
            val mediaView = QuestionMediaView(context)
            container.addView(mediaView)
            mediaView.initLayout(item.analysisMediaInfo.mediaType)
            mediaView.setLoadMediaListener {
                loadVideoInfo(item, item.analysisMediaInfo.vid, 2) {
                    item.analysisVideoInfo?.run {
                        mediaView.setMediaParams(this, true)
                    }
                }
            }
            mediaView.setLoadMediaOnError {
                loadVideoInfo(item, item.analysisMediaInfo.vid, 2) {
                    item.analysisVideoInfo?.run {
                        mediaView.setMediaParams(this)
                    }
                }
            }
            mediaView.setStopOtherVideoListener {
                stopOtherVideo(position, 2)
            }

            val videoView: AliyunVodPlayerView = if (analysisVideoViewMap[position] == null) {
                val v = VideoViewFactory.getVideoView(item.analysisVideoViewKey, context)
                analysisVideoViewMap.put(position, v)
                v
            } else {
                analysisVideoViewMap[position]
            }
            mediaView.setPlayer(videoView, item.analysisMediaInfo.mediaType)
            if (item.analysisVideoInfo == null) {
                loadVideoInfo(item, item.analysisMediaInfo.vid, 2) {
                    item.analysisVideoInfo?.run {
                        mediaView.setMediaParams(this)
                    }
                }
            } else {
                item.analysisVideoInfo?.run {
                    if (videoView.playerState == 0) {
                        mediaView.setMediaParams(this)
                    }
                }
            }
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * With -1 as the type, both type checks in stopOtherVideo are true, so every playing player in
     * both maps is paused.
     */
    fun onPause() {
        stopOtherVideo(-1, -1)
    }

    /**
     * Pauses each playing player except the one at currentKey in the map chosen by currentType.
     * Example: (3, 1) skips the stem player at 3 but still pauses the analysis player at 3,
     * because that check needs type 2.
     */
    private fun stopOtherVideo(currentKey: Int, currentType: Int) {
        val steamSize = stemVideoViewMap.size()
        for (i in 0 until steamSize) {
            val key = stemVideoViewMap.keyAt(i)
            if (key != currentKey || currentType != 1) {
                stemVideoViewMap.valueAt(i)?.let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }
            }
        }

        val analysisSize = analysisVideoViewMap.size()
        for (i in 0 until analysisSize) {
            val key = analysisVideoViewMap.keyAt(i)
            if (key != currentKey || currentType != 2) {
                analysisVideoViewMap.valueAt(i)?.let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }
            }
        }
    }


    /**
     * Only drops the mapping, so the next setupStem for this position asks VideoViewFactory for a
     * player again.
     */
    fun removeStemVideoView(position: Int) {
        stemVideoViewMap.remove(position)
    }

    fun removeAnalysisVideoView(position: Int) {
        analysisVideoViewMap.remove(position)
    }

    /**
     * Calls onDestroy on every cached player, then empties both maps so later setups create new
     * ones.
     */
    fun destroyVideoView() {
        val steamSize = stemVideoViewMap.size()
        for (i in 0 until steamSize) {
            stemVideoViewMap.valueAt(i)?.onDestroy()
        }
        stemVideoViewMap.clear()
        val analysisSize = analysisVideoViewMap.size()
        for (i in 0 until analysisSize) {
            analysisVideoViewMap.valueAt(i)?.onDestroy()
        }
        analysisVideoViewMap.clear()
    }

    /**
     * Requests the parameters on the io scheduler and handles the result on the main thread. A
     * null result or a failure leaves the item unchanged and skips block; a failure also shows msg
     * as a toast. On success the given vid is written into the response, which is stored as
     * analysis info for type 2 and as stem info for any other type.
     */
    private fun loadVideoInfo(question: QuestionItem, vid: String, type: Int, block: () -> Unit) {
        Network.getInstance().computerExamApi.getQuestionMediaParams(question.id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<QuestionVideoInfo>() {
                override fun onSuccess(data: QuestionVideoInfo?) {
                    if (data == null) return
                    data.vid = vid
                    if (type == 2) {
                        question.analysisVideoInfo = data
                    } else {
                        question.stemVideoInfo = data
                    }
                    block()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

}
