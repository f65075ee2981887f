/*
 * A keyed pool of at most ten player views that hands back the same view for a repeated key. When
 * the pool is full, it destroys the earliest-added entry and reports that entry's key to every
 * registered listener. onDestroy destroys and drops all pooled views without notifying the
 * listeners.
 */
package com.quavonex.exam

import android.content.Context
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import java.util.LinkedHashMap

object VideoViewFactory {
    private const val MAX_COUNT = 10
    /**
     * A LinkedHashMap keeps insertion order, so the first entry is the one added earliest, and
     * lookups do not reorder it.
     */
    private val pool = LinkedHashMap<String, AliyunVodPlayerView>()
    private val listeners= arrayListOf<VideoViewRemoveListener>()
    fun addListener(l: VideoViewRemoveListener) {
        listeners.add(l)
    }
    fun removeListener(l: VideoViewRemoveListener) {
        listeners.remove(l)
    }
    fun getVideoView(key: String, context: Context): AliyunVodPlayerView {
        var videoView = pool[key]
        if (videoView == null) {
            // For example, with ten keys already pooled, an eleventh new key evicts the
            // first-added key before the new view is created.
            if (pool.size == MAX_COUNT) {
                val entry = pool.entries.first()
                entry.value.onDestroy()
                pool.remove(entry.key)
                listeners.forEach { l->
                    l.onRemoved(entry.key)
                }
            }
            // The new view keeps the context of whichever caller first asked for this key.
            videoView = AliyunVodPlayerView(context)
            videoView.setPadMode()
            pool.put(key, videoView)
        }


        return videoView
    }

    fun onDestroy() {
        pool.entries.forEach {
            it.value.onDestroy()
        }
        pool.clear()
    }
}
