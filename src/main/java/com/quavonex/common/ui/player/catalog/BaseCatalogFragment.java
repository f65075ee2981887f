/*
 * Abstract base for a course catalog fragment. It follows LiveData from the activity-scoped
 * PlayerActivityViewModel: it keeps the course name, cover and play state, runs the subclass hooks
 * when play-default, load-params, section-select or progress changes arrive, and uploads watch
 * progress. Playback commands from subclasses go to the shared PlayerControllerViewModel. Progress
 * is uploaded both from the "event_post_upload_progress" event and from the view model, and can
 * finish the screen afterwards. Subclasses implement playDefault and loadParams, may override the
 * empty hooks, and can call initDownload to receive download updates through updateNode.
 */
package com.quavonex.common.ui.player.catalog;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.player.PlayerActivityViewModel;
import com.quavonex.common.ui.player.PlayerControllerViewModel;
import com.quavonex.common.ui.player.ProgressParams;
import com.quavonex.common.util.EventUtils;

import io.reactivex.schedulers.Schedulers;

public abstract class BaseCatalogFragment extends BaseFragment {

    protected int playState;
    protected int courseId;
    protected String courseName;
    protected String courseCover;
    /**
     * Sent with every progress upload along with uploadSectionId. Subclasses can change either one
     * before an upload.
     */
    protected int videoType = 1;
    protected int uploadSectionId = 0;
    /**
     * The last value passed to updateCurrentProgress. It starts at 0, so an incoming 0 never
     * triggers the hook.
     */
    private int currentProgress;

    private PlayerActivityViewModel playerActivityViewModel;
    private PlayerControllerViewModel playerController;
    private DownloadManager downloadManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt("course_id");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.subscribe(this, "event_post_upload_progress", new EventUtils.Callback<ProgressParams>() {
            @Override
            public void onEvent(ProgressParams params) {
                // Progress at or below 0 is never uploaded. Event-driven uploads never finish the
                // screen.
                if (params != null && !(params.progress <= 0)) {
                    uploadProgress(params, false);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound here because getViewLifecycleOwner needs the view, which exists by now. Until this
        // runs, playerController is null and stop, pause, play, resume and setCover would throw.
        bindViewModel();
    }

    private void bindViewModel() {
        // Scoping to the activity shares the same view model instances with the activity and its
        // other fragments.
        playerActivityViewModel = new ViewModelProvider(getActivity()).get(PlayerActivityViewModel.class);
        playerActivityViewModel.getPlayDefaultAction().observe(getViewLifecycleOwner(), o -> {
            playDefault();
        });
        playerActivityViewModel.getCourseName().observe(getViewLifecycleOwner(), courseName -> {
            this.courseName = courseName;
        });
        playerActivityViewModel.getCourseData().observe(getViewLifecycleOwner(), courseDataPair -> {
            this.courseCover = courseDataPair.first;
        });
        playerActivityViewModel.getPlayState().observe(getViewLifecycleOwner(), integer -> {
            this.playState = integer;
        });
        playerActivityViewModel.getLoadParamsAction().observe(getViewLifecycleOwner(), o -> {
            loadParams();
        });
        playerActivityViewModel.getUploadProgress().observe(getViewLifecycleOwner(), progressExtra -> {
            // Example: progress 0 with second true finishes without a network call, and with
            // second false it does nothing. Progress 30 uploads, then finishes only if second is
            // true.
            if (progressExtra.first.progress <= 0) {
                if (progressExtra.second) {
                    finish();
                }
                return;
            }
            uploadProgress(progressExtra.first, progressExtra.second);
        });
        playerActivityViewModel.getSelectSectionAction().observe(getViewLifecycleOwner(), sectionId -> {
            selectSection(sectionId);
        });
        playerActivityViewModel.getCurrentProgress().observe(getViewLifecycleOwner(), currentProgress -> {
            // The Integer is unboxed for the comparison, so a null value would throw.
            if (currentProgress != this.currentProgress) {
                updateCurrentProgress(currentProgress);
                this.currentProgress = currentProgress;
            }
        });
        playerController = new ViewModelProvider(getActivity()).get(PlayerControllerViewModel.class);
    }

    protected abstract void playDefault();

    protected void updateCurrentProgress(int currentProgress) {
    }

    protected void selectSection(int sectionId) {
    }

    protected abstract void loadParams();

    protected void stop() {
        playerController.stop();
    }

    protected void setCover(String cover) {
        playerController.setCover(cover);
    }

    protected void pause() {
        playerController.pause();
    }

    protected void play(Pair<VidSts, Double> data) {
        playerController.play(data.first, data.second);
    }

    protected void playLocalVideo(UrlSource urlSource, double playProgress) {
        playerController.playLocalVideo(urlSource, playProgress);

    }

    protected void resume() {
        playerController.resume();
    }

    protected void progressUploaded() {
    }

    protected void uploadProgress() {
        playerActivityViewModel.getProgress();
    }

    /**
     * Sends courseId, uploadSectionId, the progress value, videoType, the seconds and the "APP"
     * string. The request is subscribed on the io scheduler.
     */
    private void uploadProgress(ProgressParams progress, boolean doFinish) {
        BaseNetwork.getInstance().getBaseApi()
                .uploadProgress(courseId, uploadSectionId, progress.progress, videoType, progress.seconds, "APP")
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        progressUploaded();
                        if (doFinish) {
                            finish();
                        }
                    }

                    // progressUploaded() runs on success and on failure. Finish happens on
                    // success and on failure, so a failed upload does not keep the screen open.
                    @Override
                    public void onFail(String errMsg) {
                        progressUploaded();
                        if (doFinish) {
                            finish();
                        }
                    }
                });
    }


    protected void initDownload() {
        downloadManager = DownloadManager.getInstance();
        // DownloadManager is a shared instance, so this listener stays in place until onDestroy
        // clears it.
        downloadManager.setDownloadListener((data, position) -> {
            updateNode(data, position);
        });
    }

    protected void updateNode(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only if initDownload was called. Clearing the listener stops updateNode from being
        // called on a destroyed fragment.
        if (null != downloadManager) {
            downloadManager.removeDownloadListener();
            downloadManager = null;
        }
    }
}
