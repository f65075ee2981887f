/*
 * Plays a downloaded lesson from its local file inside a fragment that shares
 * CourseDownloadedViewModel with its host activity. The activity drives it through LiveData
 * actions (play, resume, reset, upload progress), and the Play button can also start playback
 * after a server permission check. Both paths store a last-watched position in progress, point the
 * player at mediaInfo's save path and hide the cover overlay (rel); the first rendered frame then
 * seeks to that position. Play-state changes accumulate real watching time, which uploadProgress
 * reports with the current position before optionally finishing the page.
 */
package com.quavonex.common.ui.download.downloaded.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.databinding.VideoPlayerFragmentBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedViewModel;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * onKeyDown comes from IPlayerFragment and hands keys to the player view.
 */
public class VideoPlayerFragment extends BaseFragment implements IPlayerFragment {

    private VideoPlayerFragmentBinding binding;

    private CourseDownloadedViewModel activityViewModel;

    /**
     * Set only by the view model's media-info observer, so it stays null until the activity
     * publishes a lesson.
     */
    private AliyunDownloadMediaInfo mediaInfo;

    /**
     * Last watched position in seconds, from either the play action or the permission response;
     * seek multiplies it by 1000 for the player.
     */
    private double progress;

    /**
     * Read in initVideoPlay, so setPadMode must be called before the view is created to have any
     * effect.
     */
    private boolean isPadMode = false;

    /**
     * 观看时间
     */
    private long videoWatchTime = 0;

    /**
     * 播放状态变为开始时的时间戳
     */
    private long startTimestamp = -1;

    public static VideoPlayerFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPadMode() {
        isPadMode = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoPlayerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initMarqueeView();

        // The player callbacks registered here use activityViewModel, which bindViewModel assigns
        // next, so none of them may fire before bindViewModel has run.
        initVideoPlay();

        bindViewModel();

        setListener();
    }

    private void initMarqueeView() {
        binding.marqueeView.setFocusable(true);

        // 设置跑马灯显示的数据
        binding.marqueeView.requestFocus();
        // Shows the value stored under "ID", or nothing if none is stored; scrolling begins only
        // in onPrepared.
        binding.marqueeView.setText(SPUtils.getString("ID", ""));
    }

    private void initVideoPlay() {

        if (isPadMode) {
            binding.videoView.setPadMode();

            binding.videoView.setOnScreenModeChangeListener(fullScreen -> {
                // 手动全屏
                activityViewModel.changeScreen(fullScreen);
            });
        }

        // 左上角返回按钮的回调
        binding.videoView.setOnBackClickListener(() -> {
            uploadProgress(true);
        });

        // 错误界面返回按钮的回调
        binding.videoView.setOnTipsViewBackClickListener(() -> {
            uploadProgress(true);
        });

        binding.videoView.setOnErrorListener(errorInfo -> {
            // Only these server, network and loading-timeout codes hide the error tip view; any
            // other code leaves it on screen.
            if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED || errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_UNKNOWN || errorInfo.getCode() == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT || errorInfo.getCode() == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT || errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
                binding.videoView.hideErrorTipView();
            }
        });

        // 视频加载成功监听事件（对应 IPlayer.OnPreparedListener）
        binding.videoView.setOnPreparedListener(this::onPrepared);

        // （对应 IPlayer.OnPlayStateChangeListener， 主要是点击播放/暂停之后，播放器播放状态的变化）
        binding.videoView.setOnPlayStateChangeListener(newState -> {
            onPlayStateChange(newState);
            // Forwards the raw player state to the activity after the watch-time bookkeeping.
            activityViewModel.setPlayState(newState);
        });

        // Seeking waits for the first frame, so progress must already be set when the source is
        // assigned, as both play paths do.
        binding.videoView.setOnFirstFrameStartListener(this::seek);
    }

    private void bindViewModel() {
        activityViewModel = new ViewModelProvider(requireActivity()).get(CourseDownloadedViewModel.class);

        activityViewModel.getMediaInfo().observe(getViewLifecycleOwner(), mediaInfo -> {
            this.mediaInfo = mediaInfo;

            binding.videoView.setCoverUri(this.mediaInfo.getCoverUrl());

            GlideManager.showCourseCover(getContext(), this.mediaInfo.getCoverUrl(), binding.ivCover);
        });

        // Pauses any current playback, then loads the local file from scratch with the emitted
        // position as the resume point.
        activityViewModel.getPlayAction().observe(getViewLifecycleOwner(), videoProgress -> {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
            }

            // A missing file is only reported to Bugly; the source is still set to the same path.
            if (!TextUtils.isEmpty(mediaInfo.getSavePath()) && !FileUtils.isFileExists(mediaInfo.getSavePath()))
                CrashReport.postCatchedException(new Throwable("downloaded video == vid = " + mediaInfo.getVid() + " local path = " + mediaInfo.getSavePath()));

            progress = videoProgress;

            UrlSource source = new UrlSource();
            source.setUri(mediaInfo.getSavePath());
            binding.videoView.setLocalSource(source);

            // Hiding rel uncovers the player; the reset action shows it again.
            binding.rel.setVisibility(View.GONE);
        });

        activityViewModel.getResumeAction().observe(getViewLifecycleOwner(), it -> {
            binding.videoView.onResume();
        });

        activityViewModel.getResetAction().observe(getViewLifecycleOwner(), it -> {
            binding.videoView.reset();

            binding.rel.setVisibility(View.VISIBLE);
        });

        activityViewModel.getUploadProgressAction().observe(getViewLifecycleOwner(), finish -> {
            uploadProgress(finish);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> activityViewModel.back());
        binding.arrowBack.setOnClickListener(v -> activityViewModel.back());

        // mediaInfo is null until the view model's first emission, so a tap before that only shows
        // a toast.
        binding.tvPlay.setOnClickListener(v -> {
            if (mediaInfo == null) {
                ToastUtil.showShort("暂无课程");

                return;
            }
            checkAuthority();
        });
    }

    private void onPrepared() {
        binding.marqueeView.startScroll();
    }

    private void seek() {
        // For progress 95.5, formatElapsedTime receives 95 and the toast shows 01:35, while
        // autoSeekTo receives 95500 ms; a progress of 0 still shows the toast but does not seek.
        ToastUtil.showToast("您上次观看到视频" + DateUtils.formatElapsedTime((long) progress));
        if (progress > 0) {
            binding.videoView.autoSeekTo((int) (progress * 1000));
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
        // Entering started opens an interval; this state is below paused, so the second check does
        // not close it.
        if (newState == IPlayer.started) {
            startTimestamp = System.currentTimeMillis();
        }
        // Any state numbered at or above paused closes the running interval; for a start at 10,000
        // ms and a pause at 25,500 ms, 15,500 ms are added.
        if (newState>=IPlayer.paused&& startTimestamp > 0) {
            videoWatchTime += System.currentTimeMillis() - startTimestamp;
            startTimestamp = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoView.onDestroy();
        binding.marqueeView.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return binding.videoView.onKeyDown(keyCode, event);
    }

    private void checkAuthority() {
        if (mediaInfo == null) return;

        // The device model and MAC address go to the server along with the section and live tag; a
        // MAC saved under "phoneMacAdress" takes priority over the one read from the device.
        String dev_model = DeviceUtils.getModel();
        String macAdress = SPUtils.getString("phoneMacAdress", "");
        if (TextUtils.isEmpty(macAdress)) macAdress = DeviceUtils.getMacAddress();

        BaseNetwork.getInstance().getApi()
                .checkVideoAuthority(mediaInfo.getSectionId(), dev_model, macAdress, mediaInfo.getLiveTag())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoAuthority>() {
                    @Override
                    public void onSuccess(VideoAuthority data) {
                        // A null result does nothing, while a denial and a failed request show the
                        // same toast.
                        if (data != null) {
                            if (data.hasAuthority()) {
                                // Unlike the play action, the resume position here comes from the
                                // server response.
                                progress = data.getProgress();

                                UrlSource source = new UrlSource();
                                source.setUri(mediaInfo.getSavePath());
                                binding.videoView.setLocalSource(source);

                                binding.rel.setVisibility(View.GONE);
                            } else ToastUtil.showToast("暂时无权限观看");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showToast("暂时无权限观看");
                    }
                });
    }

    private void uploadProgress(boolean finish) {
        // With no position yet, or no lesson loaded, nothing is uploaded, but a finishing call
        // still closes the page.
        if (binding.videoView.getCurrentPosition() <= 0) {
            if (finish) finish();
            return;
        }

        if (mediaInfo == null) {
            if (finish) finish();
            return;
        }
        // Closes an interval that is still running, so time watched up to this moment is counted
        // even without a pause.
        if (startTimestamp > 0) {
            videoWatchTime += System.currentTimeMillis() - startTimestamp;
            startTimestamp = -1;
        }
        // Truncates to whole seconds: 12,999 ms is sent as 12.
        final int videoWatchTimeSeconds = (int) (videoWatchTime / 1000L);

        // The position is sent in seconds, so 95500 ms becomes 95.5. There is no observeOn, so the
        // callbacks run on an io thread. The page finishes whether or not the upload succeeds.
        BaseNetwork.getInstance().getBaseApi().uploadProgress(mediaInfo.getCourseId(), mediaInfo.getSectionId(), binding.videoView.getCurrentPosition() / 1000f, mediaInfo.getLiveTag(), videoWatchTimeSeconds, "APP").subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (finish) finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (finish) finish();
                    }
                });
    }

}
