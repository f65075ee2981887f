/*
 * A FrameLayout that shows either a video panel or an audio panel for one question and connects an
 * AliyunVodPlayerView handed in from outside to those controls. The host calls initLayout to
 * choose the panel and set its click handlers, setPlayer to attach player listeners, and
 * setMediaParams to supply the auth data. The player and mediaParams fields are the state these
 * steps share. While mediaParams is null, play clicks call loadMediaListener instead of starting.
 * Server errors and expired auth call loadMediaOnError, and any start of playback calls
 * stopOtherVideoListener.
 */
package com.quavonex.exam.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ToastUtils
import com.quavonex.exam.R
import com.quavonex.exam.Util
import com.quavonex.exam.VideoManager
import com.quavonex.exam.network.QuestionVideoInfo

class QuestionMediaView : FrameLayout {
    private lateinit var videoLayout : View
    private lateinit var videoPlayerContainer : FrameLayout
    private lateinit var videoPlayButton : View
    private lateinit var ivPlayVideo : View

    private lateinit var audioLayout : View
    private lateinit var audioPlayButton : View
    private lateinit var ivLoadAudio :View
    private lateinit var ivPlayAudio : ImageView
    private lateinit var audioProgress : SeekBar
    private lateinit var tvAudioProgress : TextView
    private lateinit var tvAudioDuration : TextView
    private lateinit var tvAudioLoading : TextView

    /**
     * 视频播放器实例
     */
    private var player : AliyunVodPlayerView? = null

    /**
     * 当加载视频时
     */
    private var loadMediaListener : (()-> Unit)? = null

    /**
     * 当媒体加载出错时
     */
    private var loadMediaOnError : (()-> Unit)? = null

    /**
     * 开始播放时停止其他视频
     */
    private var stopOtherVideoListener : (()-> Unit)? = null

    /**
     * 当前媒体参数
     */
    private var mediaParams : QuestionVideoInfo? = null

    /**
     * Every constructor calls init, so all the lateinit view fields are assigned before any public
     * method can run.
     */
    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs ){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle : Int) : super(context, attrs, defStyle) {
        init()
    }

    fun setLoadMediaListener(block :()->Unit) {
        loadMediaListener = block
    }

    fun setLoadMediaOnError(block :()->Unit) {
        loadMediaOnError = block
    }

    fun setStopOtherVideoListener(block: () -> Unit) {
        stopOtherVideoListener = block
    }

    private fun init() {
        player = null
        mediaParams = null
        // With attachToRoot set to true, the layout is inflated into this FrameLayout itself, so
        // the findViewById calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.question_media_view, this, true)
        // Setting a listener, even an empty one, makes the layout clickable, so it consumes
        // touches instead of letting them reach views behind it.
        findViewById<View>(R.id.audio_play_button_layout).setOnClickListener { }
        audioLayout =findViewById(R.id.audio_layout)
        audioPlayButton =findViewById(R.id.audio_play_button_layout)
        ivLoadAudio =findViewById(R.id.iv_load_audio)
        ivPlayAudio =findViewById(R.id.iv_play_audio)
        audioProgress =findViewById(R.id.audio_progress)
        tvAudioProgress =findViewById(R.id.tv_audio_progress)
        tvAudioDuration =findViewById(R.id.tv_audio_duration)
        tvAudioLoading =findViewById(R.id.tv_audio_loading)
        videoLayout =findViewById(R.id.video_layout)
        videoPlayerContainer =findViewById(R.id.video_player_container)
        videoPlayButton =findViewById(R.id.video_play_button)
        ivPlayVideo =findViewById(R.id.iv_play_video)
    }

    /**
     * 初始化布局
     */
    fun initLayout(mediaType : Int) {
        // Only 1 selects video; any other value, including 0, shows the audio panel.
        if (mediaType == 1) {
            audioLayout.visibility = View.GONE
            videoLayout.visibility = View.VISIBLE
            initVideoLayout()
        }else {
            audioLayout.visibility = View.VISIBLE
            videoLayout.visibility = View.GONE
            initAudioLayout()
        }
    }


    /**
     * 设置播放器
     */
    fun setPlayer(aliyunPlayer: AliyunVodPlayerView, mediaType : Int) {
        // The player is stored whatever mediaType is passed, and later calls reach it through this
        // field. The panel picked by initLayout and the listeners picked here each follow their
        // own mediaType argument.
        this.player = aliyunPlayer
        if (mediaType == 1) {
            initVideoPlayer(aliyunPlayer)
        }else {
            initAudioPlayer(aliyunPlayer)
        }
    }

    private fun initVideoPlayer(player: AliyunVodPlayerView) {
        player.hideTitle()
        player.setHideTitleBarInSmall()
        player.setOnErrorListener {
            // Only ERROR_SERVER_POP_UNKNOWN is passed to the host; other error codes do not reach
            // loadMediaOnError.
            if (it.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN){
                loadMediaOnError?.invoke()
            }
        }
        player.setOnTimeExpiredErrorListener {
            loadMediaOnError?.invoke()
        }

        // reTry replays the same source with autoplay on. reload goes back to the host through
        // loadMediaOnError, the same path an error takes.
        player.setOnTipClickListener(object : OnTipClickListener() {
            override fun reTry() {
                player.setAutoPlay(true)
                player.reTry()
            }

            override fun reload() {
                loadMediaOnError?.invoke()
            }
        })

        player.setOnPlayStateChangeListener {
            if (it == IPlayer.started){
                videoPlayButton.visibility = View.GONE
                stopOtherVideoListener?.invoke()
            }
        }
        // Switching screen mode first stops other media, then registers this player with the
        // VideoManager singleton.
        player.setOnScreenModeClickListener {
            stopOtherVideoListener?.invoke()
            VideoManager.getInstance().setVideoView(player)
        }

        player.setOnCompletionListener{
            // When a non-looping player with params loaded finishes, rePlay rewinds it and pause
            // stops it at once, so it rests at the start instead of at the end.
            if (!player.isLoop && mediaParams != null){
                player.rePlay()
                player.pause()
            }
        }

        (player.parent as FrameLayout?)?.removeAllViews()
        videoPlayerContainer.addView(player)
    }

    private fun initAudioPlayer(player: AliyunVodPlayerView) {
        player.setOnPreparedListener {
            audioProgress.isEnabled = true
            tvAudioLoading.visibility = View.INVISIBLE
            ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            // The seek bar's max is the duration in milliseconds, so its progress is in
            // milliseconds too. formatElapsedTime takes seconds, so 95000 ms becomes 95 s, shown
            // as "01:35".
            audioProgress.max = player.duration
            audioProgress.progress = 0
            tvAudioDuration.text = DateUtils.formatElapsedTime(player.duration / 1000L)
            tvAudioProgress.text = DateUtils.formatElapsedTime(0L)
        }

        player.setOnErrorListener {
            if (it.code == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                loadMediaOnError?.invoke()
            }
        }
        player.setOnCompletionListener{
            if (!player.isLoop && mediaParams != null) {
                player.rePlay()
                player.pause()
            }
        }
        player.setOnInfoListener{
            val code = it.code
            val extra = it.extraValue
            // extraValue carries the position in milliseconds. When the position reaches or passes
            // the duration, the label shows the duration instead. For example, extra 61200 with a
            // duration of 61000 shows 61 s, "01:01".
            if (code == InfoCode.CurrentPosition) {
                audioProgress.progress = extra.toInt()
                if (extra >= player.duration) {
                    tvAudioProgress.text = DateUtils.formatElapsedTime(player.duration / 1000L)
                } else {
                    tvAudioProgress.text = DateUtils.formatElapsedTime(extra / 1000L)
                }
            }
        }
        // The play/pause icon follows the player state, so it also updates when playback is
        // started or paused by anything other than this view.
        player.setOnPlayStateChangeListener {
            if (it == IPlayer.started){
                ivPlayAudio.setImageResource(R.drawable.ic_pause_question_audio)
                stopOtherVideoListener?.invoke()
            }
            if (it == IPlayer.paused) {
                ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            }
        }
    }

    /**
     * 设置视频参数
     */
    fun setMediaParams(params : QuestionVideoInfo, startPlay : Boolean = false) {
        this.mediaParams = params;
        // mediaParams is stored even when no player is set, so click handlers will then try to
        // start instead of asking for a load.
        player?.setAuthInfo(Util.createAuth(params.vid, params.playAuth))
        if (startPlay) {
            startPlayVideo()
        }
    }

    /**
     * 开始播放视频
     */
    private fun startPlayVideo() {
        player?.start()
        // The overlay button is hidden here at once, and again by the started-state listener once
        // playback actually begins.
        videoPlayButton.visibility = View.GONE
    }

    /**
     * 设置视频布局
     */
    private fun initVideoLayout() {
        ivPlayVideo.setOnClickListener {
            // Without a network connection, the click only shows a toast and neither loads nor
            // plays.
            if (Util.isNetworkConnected()) {
                // The first click with no params asks the host to load the media. Once
                // setMediaParams has run, a click starts playback.
                if (mediaParams == null) {
                    loadMediaListener?.invoke()
                }else {
                    startPlayVideo()
                }
            }else {
                ToastUtils.showLong("网络未连接,请连接网络！")
            }
        }
    }

    /**
     * 设置音频布局
     */
    private fun initAudioLayout() {
        // The load icon shows the loading text while the host fetches params. With params already
        // set, it starts playback directly.
        ivLoadAudio.setOnClickListener {
            if (Util.isNetworkConnected()) {
                if (mediaParams == null) {
                    tvAudioLoading.visibility = View.VISIBLE
                    loadMediaListener?.invoke()
                }else {
                    tvAudioLoading.visibility = View.INVISIBLE
                    player?.start()
                }
            }else {
                ToastUtils.showLong("网络未连接,请连接网络！")
            }
        }
        // The seek bar stays disabled until onPrepared enables it and sets its max, so the user
        // cannot seek before the duration is known.
        audioProgress.isEnabled = false
        audioProgress.progress = 0
        tvAudioProgress.text = "00:00"
        tvAudioDuration.text = "00:00"
        ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
        tvAudioLoading.visibility = View.INVISIBLE
        ivPlayAudio.setOnClickListener {
            if (Util.isNetworkConnected()) {
                if (mediaParams == null) {
                    tvAudioLoading.visibility = View.VISIBLE
                    loadMediaListener?.invoke()
                }else {
                    tvAudioLoading.visibility = View.INVISIBLE
                    // When params exist, this icon toggles between pause and start, based on the
                    // player's current isPlaying state.
                    if (player?.isPlaying == true) {
                        player?.pause()
                    }else {
                        player?.start()
                    }

                }
            }else {
                ToastUtils.showLong("网络未连接,请连接网络！")
            }
        }
        audioProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // A seek is sent only when the finger lifts, with the progress in milliseconds. The
            // label is updated right away instead of waiting for the next CurrentPosition info.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) return
                player?.seekTo(seekBar.progress)
                tvAudioProgress.text = DateUtils.formatElapsedTime(seekBar.progress / 1000L)
            }

        })



    }


}
