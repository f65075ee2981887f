/*
 * Abstract fragment that plays a course video in its bound video view, with subclasses supplying
 * play() for the play button. VideoPlayerViewModel loads vid credentials into aliyunVidSts and
 * starts playback, while the activity-scoped PlayerControllerViewModel sends play, local-video,
 * pause, stop, resume and cover commands. Play state, percent progress and remaining time go out
 * to the activity-scoped PlayerActivityViewModel, which also takes progress uploads. Watch time is
 * summed from play-state changes, and a saved errorPosition or videoProgress is applied by seek()
 * on the first frame.
 */
package com.quavonex.task.ui.course;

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

import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.blankj.utilcode.util.NetworkUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.ui.player.IPlayerFragment;
import com.quavonex.common.ui.player.PlayerActivityViewModel;
import com.quavonex.common.ui.player.PlayerControllerViewModel;
import com.quavonex.common.ui.player.ProgressParams;
import com.quavonex.common.ui.player.VideoPlayParam;
import com.quavonex.common.ui.player.VideoPlayerViewModel;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.task.databinding.TaskVideoPlayerFragmentBinding;

public abstract class VideoPlayerFragment extends BaseFragment implements IPlayerFragment {

    protected TaskVideoPlayerFragmentBinding binding;
    protected PlayerControllerViewModel playerController;
    protected PlayerActivityViewModel playerActivityViewModel;
    /**
     * Read from the course_id argument, and stays 0 when that argument or the whole bundle is
     * missing.
     */
    protected int courseId;

    /**
     * Null marks a local source, set by playLocalVideo(), so completion, reconnect and retry
     * handling skip vid-based work. A play action replaces the whole object.
     */
    private VidSts aliyunVidSts = new VidSts();
    private VideoPlayerViewModel mViewModel;
    /**
     * Playback position in milliseconds saved on disconnect or retry, used once by seek() and then
     * reset to 0.
     */
    private long errorPosition = 0;
    private NetWatchdog mNetWatchdog;
    /**
     * Lets a reconnect restart playback only after a disconnect was seen, not on every connect
     * callback.
     */
    private boolean isConnected = true;

    /**
     * Read only in initVideoPlay() and back(), so setPadMode() must be called before the view is
     * created to change the video view's setup.
     */
    private boolean isPadMode = false;
    /**
     * Total watched milliseconds; it is not reset after an upload, so each upload sends the
     * running total.
     */
    private long videoWatchTime = 0;
    /**
     * Start of the open watching interval in milliseconds, or -1 when no interval is open.
     */
    private long startTimestamp = -1;
    /**
     * Resume point in seconds; seek() multiplies it by 1000 and formatElapsedTime takes seconds.
     */
    private double videoProgress;

    /**
     * 设置为 Pad 模式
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

    /**
     * Invoked by throttled clicks on tvPlay, set up in setListener().
     */
    protected abstract void play();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TaskVideoPlayerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Player listeners are attached before the view models are bound, so commands that start
        // playback find them in place.
        initMarqueeView();
        initVideoPlay();
        bindViewModel();
        setListener();
    }

    private void initMarqueeView() {
        binding.marqueeView.setFocusable(true);
        binding.marqueeView.requestFocus();
        // Shows the stored ID string in the scrolling marquee, or an empty string when none is
        // saved.
        binding.marqueeView.setText(SPUtils.getString("ID", ""));
    }

    private void initVideoPlay() {
        if (isPadMode) {
            binding.videoView.setPadMode();
            binding.videoView.setOnScreenModeChangeListener((isFullScreen) -> playerActivityViewModel.changeScreen(isFullScreen));
        }
        // Leaving through the video view's own back button forces a progress save.
        binding.videoView.setOnBackClickListener(() -> uploadProgress(true));
        binding.videoView.setOnTipsViewBackClickListener(this::back);
        binding.videoView.setOnPreparedListener(this::onPrepared);
        // Seeking waits for the first frame, because seek() needs the media info that only exists
        // by then.
        binding.videoView.setOnFirstFrameStartListener(this::seek);
        binding.videoView.setOnPlayStateChangeListener(newState -> {
            onPlayStateChange(newState);
            playerActivityViewModel.setPlayState(newState);
        });
        binding.videoView.setOnInfoListener(infoBean -> {
            // The CurrentPosition extra value is in milliseconds; for example 30000 of a 120000
            // duration gives a progress of 25 and a remaining time of 90000.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                int duration = binding.videoView.getDuration();
                int value = (int) (infoBean.getExtraValue() * 100 / duration);
                playerActivityViewModel.updateCurrentProgress(value);
                playerActivityViewModel.setRemainTime(duration - infoBean.getExtraValue());
            }
        });

        binding.videoView.setOnCompletionListener(() -> {
            // A null aliyunVidSts means a local file, so the completion event carries an empty
            // string instead of a vid.
            if (aliyunVidSts != null) {
                EventUtils.postEvent(aliyunVidSts.getVid(), "event_vod_video_play_complete");
            } else {
                EventUtils.postEvent("", "event_vod_video_play_complete");
            }
            binding.videoView.showReplay();
        });
        binding.videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onStopPlay() {

            }

            @Override
            public void onContinuePlay() {
            }

            @Override
            public void onRetryPlay(int position) {
                retryOnError();
            }

            @Override
            public void onExit() {

            }

            @Override
            public void onReplay() {
                // Clears the resume point so replaying starts from zero instead of jumping back to
                // the saved position.
                videoProgress = 0;
            }

            @Override
            public void onWait() {

            }

            @Override
            public void onRefreshSts() {
                retryOnError();
            }
        });

        //网络监听
        mNetWatchdog = new NetWatchdog(requireContext());
        mNetWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                // After a recorded disconnect, playback restarts with the same credentials, and
                // seek() on the first frame then restores errorPosition.
                if (!isConnected && aliyunVidSts != null) {
                    binding.videoView.setVidSts(aliyunVidSts);
                    binding.videoView.start();
                    isConnected = true;
                }
            }

            @Override
            public void onNetUnConnected() {
                if (isConnected && aliyunVidSts != null) {
                    // Saves the position only on the first disconnect of a connected vid source,
                    // so later callbacks do not overwrite it.
                    errorPosition = binding.videoView.getCurrentPosition();
                }
                isConnected = false;
            }
        });
        mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
            }

            @Override
            public void onNetDisconnected() {
                ToastUtil.showToast("网络断开");
            }

            @Override
            public void on4GToWifi() {
            }
        });
        mNetWatchdog.startWatch();
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        mViewModel.getPlayParam().observe(getViewLifecycleOwner(), result -> {
            binding.errorLayout.setVisibility(View.GONE);
            // Each result first hides the error layout. Valid parameters fill the credentials with
            // a fixed cn-shanghai region and autoplay; otherwise the player restarts with the
            // previous aliyunVidSts.
            if (result != null && result.getResult() != null) {
                VideoPlayParam videoPlayParam = result.getResult();
                aliyunVidSts.setVid(videoPlayParam.getVid());
                aliyunVidSts.setRegion("cn-shanghai");
                aliyunVidSts.setAccessKeyId(videoPlayParam.getAccessKeyId());
                aliyunVidSts.setAccessKeySecret(videoPlayParam.getAccessKeySecret());
                aliyunVidSts.setSecurityToken(videoPlayParam.getSecurityToken());
                binding.videoView.setVidSts(aliyunVidSts);
                binding.rel.setVisibility(View.GONE);
                binding.videoView.setAutoPlay(true);
                binding.videoView.start();
            } else {
                ToastUtil.showShort("数据有误");
                binding.videoView.setVidSts(aliyunVidSts);
                binding.videoView.start();
            }
        });
        mViewModel.onLoadParamFial.observe(getViewLifecycleOwner(), it -> {
            // When parameters fail to load, the player is reset and fully stopped.
            binding.videoView.reset();
            binding.videoView.realStop();
        });

        // Scoped to the activity so that commands posted from outside this fragment reach it.
        playerController = new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);

        playerController.getPlayLocalVideo().observe(getViewLifecycleOwner(), videoData -> {
            playLocalVideo(videoData.first, videoData.second);
        });

        playerController.getPlayAction().observe(getViewLifecycleOwner(), pair -> {
            // The pair holds the VidSts to play and the saved progress in seconds for seek() to
            // restore.
            videoProgress = pair.second;
            aliyunVidSts = pair.first;
            binding.videoView.setVidSts(aliyunVidSts);
            binding.videoView.setAutoPlay(false);
            binding.rel.setVisibility(View.INVISIBLE);
            binding.videoView.setAutoPlay(true);
            binding.videoView.start();
        });

        playerController.getCover().observe(getViewLifecycleOwner(), imgUrl -> {
            GlideManager.showCourseCover(getContext(), imgUrl, binding.ivCover);
            binding.videoView.setCoverUri(imgUrl);
        });

        playerController.getPauseAction().observe(getViewLifecycleOwner(), vs -> {
            // Only pauses a playing video, then hides the play button and shows the rel overlay.
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
                binding.tvPlay.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);
            }
        });

        playerController.getStopAction().observe(getViewLifecycleOwner(), its -> {
            binding.videoView.reset();
            binding.videoView.realStop();
            // After a full stop, the play button and overlay are shown so play() can be triggered
            // again.
            binding.tvPlay.setVisibility(View.VISIBLE);
            binding.rel.setVisibility(View.VISIBLE);
        });

        playerController.getResumeAction().observe(getViewLifecycleOwner(), its -> {
            binding.videoView.onResume();
        });

        playerActivityViewModel = new ViewModelProvider(requireActivity()).get(PlayerActivityViewModel.class);
        playerActivityViewModel.getProgressAction().observe(getViewLifecycleOwner(), its -> {
            // Progress requested by the activity is uploaded without forcing a save.
            uploadProgress(false);
        });

        playerActivityViewModel.getCourseData().observe(getViewLifecycleOwner(), courseData -> {
            GlideManager.showDetailCourseCover(getContext(), courseData.first, binding.ivCover);
            binding.videoView.setCoverUri(courseData.first);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> back());
        binding.arrowBack.setOnClickListener(v -> back());
        throttleFirstClick(binding.tvPlay, this::play);
    }

    private void playLocalVideo(UrlSource url, double videoProgress) {
        this.videoProgress = videoProgress;
        // Clearing the vid source makes completion, reconnect and retry treat this as local
        // playback.
        aliyunVidSts = null;
        binding.videoView.setLocalSource(url);
        binding.videoView.setTitle(url.getTitle());
        binding.rel.setVisibility(View.INVISIBLE);
        binding.videoView.setAutoPlay(true);
        binding.videoView.start();
    }

    private void back() {
        if (isPadMode) {
            uploadProgress(true);
        } else {
            // On a phone in landscape, back first rotates to portrait instead of saving progress;
            // pads always save.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                uploadProgress(true);
            }
        }
    }

    private void retryOnError() {
        // Without a network connection, retry only shows a toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("网络未连接，请先连接网络");
            return;
        }
        if (aliyunVidSts != null && !TextUtils.isEmpty(aliyunVidSts.getVid())) {
            long position = binding.videoView.getCurrentPosition();
            // A position of 0 keeps any earlier errorPosition, so an error before the first frame
            // does not erase the saved point.
            if (position > 0) {
                errorPosition = position;
            }
            // New credentials arrive through the getPlayParam observer, which restarts playback.
            mViewModel.loadPlayParam(aliyunVidSts.getVid());
        }
    }

    private void onPrepared() {
        binding.marqueeView.startScroll();
    }

    private void seek() {
        if (binding.videoView.getMediaInfo() == null) {
            return;
        }
        // A saved error position wins over the resume point. For example, videoProgress 75.5 shows
        // 01:15 in the toast and seeks to 75500 ms.
        if (errorPosition > 0) {
            binding.videoView.autoSeekTo((int) errorPosition);
            binding.rel.setVisibility(View.INVISIBLE);
            errorPosition = 0;
        } else {
            if (videoProgress > 0) {
                ToastUtil.showToast("您上次观看到视频" + DateUtils.formatElapsedTime((long) videoProgress));
                int position = (int) (videoProgress * 1000);
                // A tiny progress such as 0.0004 s truncates to 0 ms, and then no seek happens.
                if (position != 0) {
                    binding.videoView.autoSeekTo(position);
                    binding.rel.setVisibility(View.INVISIBLE);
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
        binding.videoView.onStop();
    }

    private void onPlayStateChange(int newState) {
        // 3: 开始播放，记录起始时间
        if (newState == 3) {
            startTimestamp = System.currentTimeMillis();
        }
        // 4 及以上: 播放中断，累计观看时长
        if (newState >= 4 && startTimestamp > 0) {
            // For example, starting at 1000 ms and stopping at 6000 ms adds 5000 ms.
            videoWatchTime += (System.currentTimeMillis() - startTimestamp);
            startTimestamp = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.onDestroy();
        // The watchdog is only created in onViewCreated(), hence the null check.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        binding.marqueeView.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = binding.videoView.onKeyDown(keyCode, event);
        // Progress is uploaded only when the video view reports the back key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBack) {
            if (playerActivityViewModel != null) {
                uploadProgress(true);
            }
        }
        return isBack;
    }

    private void uploadProgress(boolean isForceSave) {
        // Closes any open interval so time watched up to now is counted.
        if (startTimestamp > 0) {
            videoWatchTime += System.currentTimeMillis() - startTimestamp;
            startTimestamp = -1;
        }
        // Converts to whole seconds by truncation, so 12345 ms becomes 12. The position is also
        // sent in seconds, as milliseconds divided by 1000.0.
        int timeRunning = (int) (videoWatchTime / 1000);
        ProgressParams progressParams = new ProgressParams(binding.videoView.getCurrentPosition() / 1000.0, timeRunning);
        playerActivityViewModel.uploadProgress(progressParams, isForceSave);
    }
}
