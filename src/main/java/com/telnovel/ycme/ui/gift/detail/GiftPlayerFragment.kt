/*
 * Fragment hosting a video player whose source and cover arrive from an activity-scoped
 * PlayerControllerViewModel, so other screens in the activity decide what plays. onViewCreated
 * sets up the scrolling text, the player callbacks and a network watchdog before observing the
 * view model, and the play button starts playback. On selected network or server errors the
 * position is saved and the stored source is reloaded. onPrepared then seeks back and clears the
 * retry and error overlays, while lifecycle callbacks stop and resume the player.
 */
package com.telnovel.ycme.ui.gift.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.source.UrlSource
import com.telnovel.ycme.databinding.GiftPlayerFragmentBinding
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.common.BaseFragment
import com.quavonex.common.ui.player.IPlayerFragment
import com.quavonex.common.ui.player.PlayerControllerViewModel
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.glide.GlideManager
import kotlin.jvm.JvmStatic

class GiftPlayerFragment : BaseFragment(), IPlayerFragment {
    private lateinit var binding: GiftPlayerFragmentBinding
    /**
     * While true, the first rendered frame hides the cover and pauses playback. Both that frame
     * and retryOnError clear it, so a reloaded video is not paused again.
     */
    private var isFirstPlay = true
    private lateinit var playerController: PlayerControllerViewModel

    private var mNetWatchdog: NetWatchdog? = null
    /**
     * Starts true so the first onResume resumes the player. Afterwards onStop sets it only when it
     * stops a playing video, so onResume resumes only what was stopped automatically.
     */
    private var isAutoStop = true
    private var errorPosition: Long = -0
    private var isRetry = false
    /**
     * Last source received from the view model, reused by retryOnError. An empty uri means nothing
     * has been loaded yet.
     */
    private var urlSource = UrlSource()
    /**
     * Last state reported by the watchdog, so a reconnect restarts playback only after a recorded
     * disconnect.
     */
    private var isConnected = true

    companion object {
        @JvmStatic
        fun newInstance(): GiftPlayerFragment {
            return GiftPlayerFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GiftPlayerFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMarqueeView()
        // The player callbacks are set before bindViewModel because LiveData hands any existing
        // value to a new observer at once, which loads the source immediately.
        initVideoPlayer()
        bindViewModel()
        setListener()
    }

    private fun initMarqueeView() {
        binding.marqueeView.isFocusable = true
        binding.marqueeView.requestFocus()
        binding.marqueeView.text = SPUtils.getString("ID", "")
    }

    private fun initVideoPlayer() {
        binding.videoView.setHideTitleBarInSmall()
        binding.videoView.setOnErrorListener { info ->
            binding.rel.visibility = View.INVISIBLE
            // Only these connection, token and timeout errors trigger recovery. Other codes just
            // hide the rel overlay.
            if (info.code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED
                    || info.code == ErrorCode.ERROR_SERVER_VOD_UNKNOWN
                    || info.code == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT
                    || info.code == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT
                    || info.code == ErrorCode.ERROR_LOADING_TIMEOUT) {
                binding.videoView.hideErrorTipView()
                binding.retryLayout.visibility = View.VISIBLE
                // A position of 0 is not saved, so a position saved earlier survives further
                // errors while reloading.
                if (binding.videoView.currentPosition > 0) {
                    errorPosition = binding.videoView.currentPosition
                }
                // With a connection the source is reloaded at once. Without one, the retry layout
                // is swapped for the error layout and a toast is shown.
                if (NetworkUtils.isConnected()) {
                    isRetry = true
                    retryOnError()
                } else {
                    isRetry = false
                    binding.retryLayout.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    ToastUtils.showLong("网络未连接,请连接网络！")
                }
            }
        }
        binding.videoView.setOnPreparedListener { onPrepared() }
        binding.videoView.setOnFirstFrameStartListener {
            if (isFirstPlay) {
                // On the very first frame, hide the cover and hold playback until play is requested
                isFirstPlay = false
                binding.ivCover.visibility = View.INVISIBLE
                binding.videoView.pause()
            }
        }
        binding.videoView.setOnCompletionListener {
            binding.videoView.showReplay()
        }
        binding.videoView.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onContinuePlay() {
            }

            override fun onStopPlay() {
            }

            // Both the retry and refresh tip actions reload the stored source. The other tip
            // actions do nothing here.
            override fun onRetryPlay(errorCode: Int) {
                retryOnError()
            }

            override fun onReplay() {
            }

            override fun onRefreshSts() {
                retryOnError()
            }

            override fun onWait() {
            }

            override fun onExit() {
            }
        })
        mNetWatchdog = NetWatchdog(requireContext())
        mNetWatchdog!!.apply {
            setNetConnectedListener(object : NetWatchdog.NetConnectedListener {
                // isReconnect is ignored. Playback restarts only if onNetUnConnected was seen
                // first.
                override fun onReNetConnected(isReconnect: Boolean) {
                    if (!isConnected) {
                        binding.videoView.start()
                        isConnected = true
                    }
                }

                override fun onNetUnConnected() {
                    isConnected = false
                }
            })
            setNetChangeListener(GiftNetChangeListener())
            startWatch()
        }
    }

    private fun bindViewModel() {
        playerController = ViewModelProvider(requireActivity()).get(PlayerControllerViewModel::class.java)
        playerController.playLocalVideo.observe(viewLifecycleOwner, {
            // The pair's first element is kept so retryOnError can reload the same source.
            urlSource = it.first
            binding.videoView.setLocalSource(it.first)
        })
        playerController.cover.observe(viewLifecycleOwner, {
            GlideManager.showCourseCover(context, it, binding.ivCover)
            binding.ivPlay.visibility = View.INVISIBLE
            binding.videoView.coverUri = it
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { back() }
        binding.ivPlay.setOnClickListener { play() }
    }

    private fun back() {}

    private fun play() {
        binding.rel.visibility = View.INVISIBLE
        binding.videoView.setAutoPlay(true)
        binding.videoView.start()
    }

    private fun retryOnError() {
        // This returns early when no source has been received yet, so there is nothing to reload.
        if (TextUtils.isEmpty(urlSource.uri)) return
        isFirstPlay = false
        binding.videoView.setLocalSource(urlSource)
    }

    private fun onPrepared() {
        binding.marqueeView.startScroll()
        seek()
        // The retry layout is hidden only after a retry, but the error layout is hidden on every
        // prepare.
        if (isRetry) {
            binding.retryLayout.visibility = View.GONE
            isRetry = false
        }
        binding.errorLayout.visibility = View.GONE
    }

    private fun seek() {
        // Seeks only when media info exists and a position was saved. For example, an error at
        // position 42000 reloads, prepares, seeks to 42000 and resets to 0, so later prepares
        // start normally.
        if (binding.videoView.mediaInfo != null) {
            if (errorPosition > 0) {
                binding.videoView.autoSeekTo(errorPosition.toInt())
                binding.rel.visibility = View.INVISIBLE
                errorPosition = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAutoStop) {
            isAutoStop = false
            binding.videoView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a playing video is stopped and flagged, so a paused one is not resumed by the next
        // onResume.
        if (binding.videoView.isPlaying) {
            isAutoStop = true
            binding.videoView.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.onDestroy()
        // Stopping the watchdog ends its reconnect callbacks, which would otherwise call start on
        // a destroyed player.
        if (mNetWatchdog != null) {
            mNetWatchdog!!.stopWatch()
        }
        binding.marqueeView.stopScroll()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events go to the player, whose return value decides whether they are consumed.
        return binding.videoView.onKeyDown(keyCode, event)
    }
}
