/*
 * Plays course video in an embedded player view, driven by commands from activity-scoped view
 * models. It reports progress, play state and watch time back to the host. Remote playback uses a
 * VidSts built from parameters fetched by a fragment-scoped VideoPlayerViewModel. On network-type
 * errors those parameters are refetched and playback restarts at the position saved when the error
 * occurred. Watch time is summed from started-to-paused intervals and reported through the
 * activity view model or as an event on stop.
 */
package com.quavonex.common.ui.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.databinding.VideoPlayerFragmentBinding;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;

public abstract class VideoPlayerFragment extends BaseFragment implements IPlayerFragment {
    protected VideoPlayerFragmentBinding binding;
    private PlayerControllerViewModel playerController;
    protected PlayerActivityViewModel playerActivityViewModel;
    /**
     * Created in initVideoPlay and stopped in onDestroy; its callbacks drive isConnected.
     */
    private NetWatchdog mNetWatchdog;
    /**
     * Replaced by each remote play command and refilled by fetched parameters. It is set to null
     * for local playback, which makes retry and reconnect skip and makes the completion event use
     * an empty id.
     */
    private VidSts aliyunVidSts = new VidSts();
    /**
     * Start position in seconds, applied at the next first frame. seek multiplies it by 1000, and
     * a replay resets it to 0.
     */
    private double videoProgress;
    /**
     * 是否需要重试，当播放错误时的重试标志
     */
    private boolean isRetry = false;
    /**
     * 错误时的当前位置，当播放错误时，记录当前的播放位置
     */
    private long errorPosition = 0;
    /**
     * 标记当前网络是否已连接，网络重连后重新设置vid sts并开始播放
     */
    private boolean isConnected = true;

    /**
     * Read from the "course_id" argument, or 0 when there are no arguments or the key is absent.
     */
    protected int courseId;

    private boolean isPadMode = false;

    /**
     * Checked only in initVideoPlay and back. Calling it after onViewCreated changes back handling
     * but not the view's pad setup or its screen-mode listener.
     */
    public void setPadMode() {
        isPadMode = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt("course_id", 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VideoPlayerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners registered in initVideoPlay use playerActivityViewModel, which only
        // bindViewModel assigns. bindViewModel must therefore stay in this sequence, before any
        // player event arrives.
        initMarqueeView();
        initVideoPlay();
        bindViewModel();
        setListener();
    }

    /**
     * 初始化跑马灯
     */
    private void initMarqueeView() {
        binding.marqueeView.setFocusable(true);
        binding.marqueeView.requestFocus();
        // Shows the stored "ID" value, or empty text when none is stored. Scrolling starts in
        // onPrepared and stops in onDestroy.
        binding.marqueeView.setText(SPUtils.getString("ID", ""));
    }

    /**
     * Fragment-scoped, and used to refetch playback parameters for retries.
     */
    private VideoPlayerViewModel mViewModel;

    private void initVideoPlay() {
        if (isPadMode) {
            binding.videoView.setPadMode();
            // In pad mode, full-screen changes are forwarded to the activity view model.
            binding.videoView.setOnScreenModeChangeListener(full -> {
                playerActivityViewModel.changeScreen(full);
            });
        }
        // The player's own back button reports progress with onlyTimeUpdate true, which also
        // disables the later report in onStop.
        binding.videoView.setOnBackClickListener(() -> {
            uploadProgress(true);
        });
        binding.videoView.setOnTipsViewBackClickListener(this::back);
        binding.videoView.setOnErrorListener(info -> {
            // Only these token, server, connection and loading-timeout errors switch to the retry
            // flow. Any other error code gets no handling here.
            if (info.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED
                    || info.getCode() == ErrorCode.ERROR_SERVER_VOD_UNKNOWN
                    || info.getCode() == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT
                    || info.getCode() == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT
                    || info.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
                binding.videoView.hideErrorTipView();
                binding.retryLayout.setVisibility(View.VISIBLE);
                // Keeps an earlier saved position when the current one is 0, so seek can resume
                // there after the retry restarts playback.
                if (binding.videoView.getCurrentPosition() > 0) {
                    errorPosition = binding.videoView.getCurrentPosition();
                }
                // When connected, retryOnError refetches parameters and onPrepared later hides the
                // retry layout. When disconnected, the error layout replaces the retry layout and
                // a long toast asks for a connection.
                if (NetworkUtils.isConnected()) {
                    isRetry = true;
                    retryOnError();
                } else {
                    isRetry = false;
                    binding.retryLayout.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.showLong("网络未连接,请连接网络！");
                }
            }
        });
        // onPrepared clears the retry and error layouts, and seek applies the resume position once
        // the first frame starts.
        binding.videoView.setOnPreparedListener(this::onPrepared);
        binding.videoView.setOnFirstFrameStartListener(this::seek);
        // Watch-time accounting is updated before the state is published to the activity.
        binding.videoView.setOnPlayStateChangeListener(playerState -> {
            onPlayStateChange(playerState);
            playerActivityViewModel.setPlayState(playerState);
        });
        binding.videoView.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                int duration = binding.videoView.getDuration();
                // Position as a whole percent of duration: position 45000 with duration 180000
                // gives 25, and the remaining time is 135000.
                int progress = (int) ((infoBean.getExtraValue() * 100) / duration);
                playerActivityViewModel.updateCurrentProgress(progress);
                playerActivityViewModel.setRemainTime(duration - infoBean.getExtraValue());
            }
        });
        // Posts a completion event keyed by the vid, or by an empty id when aliyunVidSts is null,
        // then shows the replay control.
        binding.videoView.setOnCompletionListener(() -> {
            if (aliyunVidSts != null) {
                EventUtils.postEvent(aliyunVidSts.getVid(), "event_vod_video_play_complete");
            } else {
                EventUtils.postEvent("", "event_vod_video_play_complete");
            }
            binding.videoView.showReplay();
        });
        binding.videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {

            }

            @Override
            public void onStopPlay() {

            }

            // A retry from the tips view and an STS refresh both refetch parameters for the
            // current vid.
            @Override
            public void onRetryPlay(int code) {
                retryOnError();
            }

            // Replay discards the resume position, so seek does not jump back to it.
            @Override
            public void onReplay() {
                videoProgress = 0;
            }

            @Override
            public void onWait() {

            }

            @Override
            public void onRefreshSts() {
                retryOnError();
            }

            @Override
            public void onExit() {

            }
        });
        mNetWatchdog = new NetWatchdog(requireContext());
        mNetWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                // Restarts only after an earlier disconnect callback and only for remote playback.
                // It reuses the existing credentials rather than fetching new ones.
                if (!isConnected && aliyunVidSts != null) {
                    binding.videoView.setVidSts(aliyunVidSts);
                    binding.videoView.start();
                    isConnected = true;
                }
            }

            @Override
            public void onNetUnConnected() {
                isConnected = false;
            }
        });
        mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
            }

            @Override
            public void on4GToWifi() {
            }

            @Override
            public void onNetDisconnected() {
                ToastUtil.showToast("网络断开");
            }
        });
        mNetWatchdog.startWatch();
    }


    private void bindViewModel() {
        // Scoped to this fragment, unlike the two activity-scoped view models below that the host
        // shares.
        mViewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        // A result with parameters rebuilds the VidSts with a fixed region and the fetched
        // credentials, then starts with autoplay. seek applies any errorPosition saved before the
        // retry at the first frame.
        mViewModel.getPlayParam().observe(getViewLifecycleOwner(), videoPlayParamResult -> {
            if (videoPlayParamResult != null && videoPlayParamResult.getResult()!= null){
                VideoPlayParam result = videoPlayParamResult.getResult();
                aliyunVidSts.setVid(result.getVid());
                aliyunVidSts.setRegion("cn-shanghai");
                aliyunVidSts.setAccessKeyId(result.getAccessKeyId());
                aliyunVidSts.setAccessKeySecret(result.getAccessKeySecret());
                aliyunVidSts.setSecurityToken(result.getSecurityToken());
                binding.videoView.setVidSts(aliyunVidSts);
                binding.rel.setVisibility(View.GONE);
                binding.videoView.setAutoPlay(true);
                binding.videoView.start();
            } else {
                ToastUtil.showShort("数据有误");
                isRetry = false;
                binding.retryLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.videoView.setVidSts(aliyunVidSts);
                binding.videoView.start();
            }
        });

        mViewModel.onLoadParamFial.observe(getViewLifecycleOwner(), unused -> {
            isRetry = false;
            binding.retryLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.videoView.setVidSts(aliyunVidSts);
            binding.videoView.start();
        });

        // Activity scope lets the host send play, pause, stop, resume and cover commands to this
        // player.
        playerController = new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);
        playerController.getPlayLocalVideo().observe(getViewLifecycleOwner(), urlSourceDoublePair -> {
            playLocalVideo(urlSourceDoublePair.first, urlSourceDoublePair.second);
        });
        // The pair's second value becomes the resume position that seek applies after the first
        // frame.
        playerController.getPlayAction().observe(getViewLifecycleOwner(), vidStsDoublePair -> {
            videoProgress = vidStsDoublePair.second;
            aliyunVidSts = vidStsDoublePair.first;
            // 设置点播的vid sts
            binding.videoView.setVidSts(aliyunVidSts);
            binding.videoView.setAutoPlay(false);
            binding.rel.setVisibility(View.INVISIBLE);
            binding.videoView.setAutoPlay(true);
            binding.videoView.start();
        });
        playerController.getCover().observe(getViewLifecycleOwner(), s -> {
            GlideManager.showCourseCover(getContext(), s, binding.ivCover);
            binding.videoView.setCoverUri(s);
            binding.tvViewCount.setVisibility(View.INVISIBLE);
        });

        // Acts only while playing. It then shows the rel layout with tvPlay hidden.
        playerController.getPauseAction().observe(getViewLifecycleOwner(), unused -> {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
                binding.tvPlay.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);
            }
        });

        // Resets the player and shows the rel layout with tvPlay, whose click calls the subclass's
        // play.
        playerController.getStopAction().observe(getViewLifecycleOwner(), unused -> {
            binding.videoView.reset();
            binding.videoView.realStop();
            binding.tvPlay.setVisibility(View.VISIBLE);
            binding.rel.setVisibility(View.VISIBLE);
        });

        playerController.getResumeAction().observe(getViewLifecycleOwner(), unused -> {
            binding.videoView.onResume();
        });

        playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);

        // A progress request from the activity is answered with onlyTimeUpdate false.
        playerActivityViewModel.getProgressAction().observe(getViewLifecycleOwner(), unused -> {
            uploadProgress(false);
        });

        playerActivityViewModel.getCourseData().observe(getViewLifecycleOwner(), pair -> {
            GlideManager.showDetailCourseCover(getContext(), pair.first, binding.ivCover);
            binding.videoView.setCoverUri(pair.first);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> {
            back();
        });
        binding.arrowBack.setOnClickListener(v -> {
            back();
        });
        binding.tvPlay.setOnClickListener(v -> {
            play();
        });
    }

    /**
     * Called when tvPlay is clicked; a stop command is what makes tvPlay visible.
     */
    protected abstract void play();

    private void playLocalVideo(UrlSource urlSource, double progress) {
        videoProgress = progress;
        // Nulling the VidSts makes retryOnError and the reconnect listener skip, and makes the
        // completion event use an empty id.
        aliyunVidSts = null;
        binding.videoView.setLocalSource(urlSource);
        binding.videoView.setTitle(urlSource.getTitle());
        binding.rel.setVisibility(View.GONE);
        binding.videoView.setAutoPlay(true);
        binding.videoView.start();
    }

    private void back() {
        // Pad mode always reports progress and returns. Otherwise, back in landscape only rotates
        // to portrait, and back in portrait reports progress.
        if (isPadMode) {
            uploadProgress(true);
            return;
        }
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            uploadProgress(true);
        }
    }

    /**
     * 视频播放失败后重播
     */
    private void retryOnError() {
        // Requests parameters only with a connection and a non-empty vid. Otherwise nothing is
        // fetched and the layouts stay as the error listener left them.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("网络未连接，请先连接网络");
            return;
        }
        if (aliyunVidSts != null && !TextUtils.isEmpty(aliyunVidSts.getVid())) {
            mViewModel.loadPlayParam(aliyunVidSts.getVid());
        }
    }

    private void onPrepared() {
        binding.marqueeView.startScroll();
        // A retry ends once the new source is prepared. The error layout is hidden on every
        // prepare.
        if (isRetry) {
            binding.retryLayout.setVisibility(View.GONE);
            isRetry = false;
        }
        binding.errorLayout.setVisibility(View.GONE);
    }

    private void seek() {
        // Seeks only once media info exists. errorPosition from a failed attempt takes priority
        // over the stored resume position and is cleared after one use.
        if (binding.videoView.getMediaInfo() != null) {
            // 播放错误后的重试
            if (errorPosition > 0) {
                // 重新从错误的位置播放
                binding.videoView.autoSeekTo((int) errorPosition);
                binding.rel.setVisibility(View.INVISIBLE);
                errorPosition = 0;
            } else {
                if (videoProgress > 0) {
                    ToastUtil.showToast("您上次观看到视频" + DateUtils.formatElapsedTime((long) videoProgress));
                    // Converts seconds to the seek unit by multiplying by 1000. For example, 125.0
                    // toasts 02:05 and seeks to 125000, while a value under 0.001 truncates to 0
                    // and skips the seek.
                    int seconds = (int) (videoProgress * 1000);
                    if (seconds != 0) {
                        binding.videoView.autoSeekTo(seconds);
                        binding.rel.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reads the player's state and position before the player view is told to stop.
        autoUpload();
        binding.videoView.onStop();
    }

    /**
     * Cleared by uploadProgress(true), after which onStop posts no progress event.
     */
    private boolean needAutoUpload = true;

    private void autoUpload() {
        if (!needAutoUpload) {
            return;
        }
        int playerState = binding.videoView.getPlayerState();
        // Any state ordered after prepared, except stopped, counts as playing. In any other state
        // no event is posted.
        boolean isPlaying = playerState > IPlayer.prepared && playerState != IPlayer.stopped;
        if (isPlaying) {
            // Closes an open interval, so the reported watch time includes the current session.
            if (startTimestamp > 0) {
                videoWatchTime = videoWatchTime + (System.currentTimeMillis() - startTimestamp);
                startTimestamp = -1;
            }
            double progress = binding.videoView.getCurrentPosition() / 1000d;
            int second = (int) (videoWatchTime / 1000);
            EventUtils.postEvent(new ProgressParams(progress, second), "event_post_upload_progress");
        }
    }

    /**
     * Milliseconds of playback summed from System.currentTimeMillis intervals. It is only ever
     * added to, never reset.
     */
    private long videoWatchTime = 0;
    /**
     * Start time of the open playing interval, or -1 when none is open.
     */
    private long startTimestamp = -1;

    private void onPlayStateChange(int state) {
        if (state == IPlayer.started) {
            startTimestamp = System.currentTimeMillis();
        }
        // States at or after paused close the interval. For example, started at 10000 ms and
        // paused at 25000 ms adds 15000 ms. A repeated started callback restarts the interval
        // without adding the earlier part.
        if (state >= IPlayer.paused) {
            if (startTimestamp > 0) {
                videoWatchTime += (System.currentTimeMillis() - startTimestamp);
                startTimestamp = -1;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.onDestroy();
        // The watchdog is created in initVideoPlay, so it is null if the view was never created.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        binding.marqueeView.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean onKeyDown = binding.videoView.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reports only when the player view consumed the back key and the activity view model
            // is bound.
            if (onKeyDown && playerActivityViewModel != null) {
                // 上报当前播放进度
                uploadProgress(true);
            }
        }
        return onKeyDown;
    }


    private void uploadProgress(boolean onlyTimeUpdate) {
        // A time-only report disables the later report from onStop.
        if (onlyTimeUpdate) {
            needAutoUpload = false;
        }
        if (startTimestamp > 0) {
            videoWatchTime = videoWatchTime + (System.currentTimeMillis() - startTimestamp);
            startTimestamp = -1;
        }
        // Truncates to whole seconds, so 15999 ms gives 15. The position is divided by 1000 into
        // fractional seconds.
        int second = (int) (videoWatchTime / 1000);
        playerActivityViewModel.uploadProgress(new ProgressParams((binding.videoView.getCurrentPosition() / 1000d), second), onlyTimeUpdate);
    }


}
