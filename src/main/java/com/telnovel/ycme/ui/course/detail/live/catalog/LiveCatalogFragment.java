/*
 * Lists the sessions of one live course and turns a tap on a row into one of three actions:
 * opening a web page, launching the live room, or playing a recorded video on demand. On activity
 * creation it asks LiveCatalogViewModel for the list, whose LiveData refills the shared data list.
 * A tap requests play parameters, which come back as a (params, position) pair to parsePlayParams.
 * selectedIndex marks the playing row and is the index used for progress upload, progress display
 * and playVod. Teacher info and studio setting come from the activity-scoped LiveCourseViewModel
 * and are passed on to the live screen, while download callbacks from the base class update rows
 * by vid.
 */
package com.telnovel.ycme.ui.course.detail.live.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseViewModel;
import com.blankj.utilcode.util.FileUtils;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.player.catalog.BaseCatalogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class LiveCatalogFragment extends BaseCatalogFragment {
    private RecyclerView recyclerView;
    private LiveCatalogAdapter adapter;
    private final List<LiveCourseCatalogueBean> data = new ArrayList<>();
    /**
     * selectedIndex stays -1 until a row is first selected, and every use checks for that before
     * indexing data.
     */
    private int courseId, selectedIndex = -1;
    private LiveCatalogViewModel mViewModel;
    private String teacherName = "", teacherAvatar = "";
    /**
     * Mirrors the activity view model's studio setting and is passed unchanged to the live screen.
     */
    private int studioSetting = 0;

    public static LiveCatalogFragment newInstance(int courseId) {
        LiveCatalogFragment fragment = new LiveCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoType = 2;
        if (getArguments() != null) {
            // A missing argument leaves courseId at 0.
            courseId = getArguments().getInt("course_id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_catalog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: bindViewModel's observers use the adapter built in initRecyclerView, and
        // loadData needs mViewModel, which bindViewModel creates.
        initDownload();
        initRecyclerView();
        bindViewModel();
        mViewModel.loadData(courseId);
    }

    private void initRecyclerView() {
        adapter = new LiveCatalogAdapter(data);
        recyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls from progress and download
        // updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_catalogue_list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the row already selected is ignored unless that row is live, so a live
            // session can be entered again but a playing replay is not restarted.
            if (selectedIndex != position || data.get(position).onAir()) {
                loadVideoParams(data.get(position), position);
            }
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(LiveCatalogViewModel.class);
        mViewModel.getData().observe(getViewLifecycleOwner(), list -> {
            // The list is refilled in place because the adapter was built on this same list
            // object.
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            adapter.notifyDataSetChanged();
        });
        mViewModel.getDefaultVideoParams().observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                findNodePosition(bean);
            }
        });
        mViewModel.getVideoParams().observe(getViewLifecycleOwner(), pair -> {
            // A failed request posts a pair whose first is null; it is dropped here because the
            // view model has already posted the error message.
            if (pair != null && pair.first != null) {
                parsePlayParams(pair.first, pair.second);
            }
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), ToastUtil::showShort);
        LiveCourseViewModel viewModel = new ViewModelProvider(requireActivity()).get(LiveCourseViewModel.class);
        viewModel.getStudioSetting().observe(getViewLifecycleOwner(), integer -> studioSetting = integer);
        viewModel.getTeacherInfo().observe(getViewLifecycleOwner(), pair -> {
            teacherName = pair.first;
            teacherAvatar = pair.second;
        });
        CourseDetailViewModel courseDetailViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        courseDetailViewModel.getPurchasedState().observe(getViewLifecycleOwner(), b -> {
            // Only true is applied, so a later false leaves the adapter's purchased flag set.
            if (b) {
                adapter.setCoursePurchased(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void updateCurrentProgress(int currentPosition) {
        if (selectedIndex >= 0) {
            // currentPosition is shown as a percentage string, e.g. 42 becomes "42%".
            data.get(selectedIndex).setStudyProgress(StringUtil.format("%d%%", currentPosition));
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    protected void progressUploaded() {
        if (selectedIndex > -1) {
            uploadSectionId = data.get(selectedIndex).getLiveId();
        }
    }

    @Override
    protected void playDefault() {
        // The answer arrives through the getDefaultVideoParams observer, which passes it to
        // findNodePosition.
        mViewModel.loadDefaultVideoParams(courseId);
    }


    @Override
    protected void loadParams() {
        // An empty list shows a toast; a non-empty list with no selection does nothing.
        if (data.isEmpty()) {
            ToastUtil.showShort("暂无可观看视频");
            return;
        }
        if (selectedIndex > -1) {
            loadVideoParams(data.get(selectedIndex), selectedIndex);
        }
    }

    private void findNodePosition(CourseVideoParamsBean bean) {
        for (int i = 0; i < data.size(); i++) {
            // The first row whose live id equals the bean's node id is scrolled to and played; if
            // none matches, a toast is shown instead.
            if (data.get(i).getLiveId() == bean.getNodeId()) {
                recyclerView.scrollToPosition(i);
                parsePlayParams(bean, i);
                return;
            }
        }
        ToastUtil.showToast("暂无试看课程！");
    }

    private void loadVideoParams(LiveCourseCatalogueBean bean, int position) {
        // H5 rows open their link in a web page and never request play parameters or change the
        // selection.
        if (bean.isH5Live()) {//打开H5
            ActivityJumpUtil.jumpWeb(getContext(), bean.getH5Link());
            return;
        }
        mViewModel.loadVideoParams(bean.getLiveId(), position);
    }

    private void parsePlayParams(CourseVideoParamsBean bean, int position) {
        // Before switching rows, progress for the previously selected row is uploaded, but only if
        // that row has a recorded video.
        if (selectedIndex > -1 && data.get(selectedIndex).hasVod()) {
            uploadSectionId = data.get(selectedIndex).getLiveId();//有视频的小节
            uploadProgress();
        }
        // The branch is chosen by the row's own liveStatus, not by anything in the returned
        // parameters.
        if (data.get(position).onAir()) {//直播中，不更新进度
            // The selection moves only when the live screen was actually launched; on any failure
            // the previous row stays selected.
            if (playLive(bean)) {
                if (selectedIndex > -1) {
                    data.get(selectedIndex).setSelected(false);
                    adapter.notifyItemChanged(selectedIndex);
                } else {
                    // On the first selection, uploadSectionId is set to the new row's live id.
                    uploadSectionId = data.get(position).getLiveId();   //没有视频，直播后才有视频的点
                }
                stop();
                data.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
                selectedIndex = position;
            }
        } else {//播放点播
            // With no vid there is nothing to play, so the method returns and the selection is
            // left as it was.
            if (TextUtils.isEmpty(bean.getVid())) {
                ToastUtil.showToast("暂无可观看视频");
                return;
            }
            if (selectedIndex > -1) {
                data.get(selectedIndex).setSelected(false);
                adapter.notifyItemChanged(selectedIndex);
            } else {
                uploadSectionId = data.get(position).getLiveId();//没有视频的小节，直播后才有视频的点
            }
            data.get(position).setSelected(true);
            adapter.notifyItemChanged(position);

            // This must be set before playVod, which reads the row at selectedIndex.
            selectedIndex = position;
            EventUtils.postEvent(data.get(position).getLiveId(), "EVENT_UPDATE_MY_VOD_COURSE");
            // Builds an STS source from the temporary credentials in the bean and the region in
            // GlobalPlayerConfig.
            VidSts vidSts = new VidSts();
            vidSts.setVid(bean.getVid());
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(bean.getAccessKeyId());
            vidSts.setAccessKeySecret(bean.getAccessKeySecret());
            vidSts.setSecurityToken(bean.getSecurityToken());

            // The pair's second value is the saved progress, passed on as the resume position.
            playVod(new Pair<>(vidSts, bean.getProgress()));
        }
    }

    /**
     * Returns true only after the jump to the live screen; each false path shows its own toast
     * first.
     */
    private boolean playLive(CourseVideoParamsBean bean) {
        if (bean == null) {
            ToastUtil.showShort("暂时无没有直播数据");
            return false;
        }
        if (bean.isBanned()) {//已屏蔽
            ToastUtil.showShort("你已被列入黑名单，不能观看此直播");
            return false;
        }
        if (bean.getPlayAddress() == null || bean.getPlayAddress().isEmpty()) {
            ToastUtil.showShort("暂无可观看的直播");
            return false;
        }
        // The IM password is stored in shared preferences before the jump.
        SPUtils.putString("imPassword", bean.getImPassword());
        String playUrl = bean.getPlayAddress();
        String chatRoomId = bean.getChatRoomId();
        String simulationMessage = bean.getSimulationMessage();
        List<StickyMessage> liveNews = bean.getLiveNews();
        boolean isMuted = bean.isMuted();
        ActivityJumpUtil.jumpToLiveActivity(courseId, bean.getNodeId(), studioSetting, playUrl, teacherName, teacherAvatar, chatRoomId, simulationMessage, liveNews, isMuted);
        return true;
    }

    private void playVod(Pair<VidSts, Double> pair) {
        LiveCourseCatalogueBean bean = data.get(selectedIndex);
        // Local playback needs all three: Complete status, a non-empty path, and an existing file.
        // For example, Complete with a path whose file is gone gives isComplete true and isExist
        // false, so the record is removed and the video streams instead.
        boolean isComplete = bean.getStatus() == AliyunDownloadMediaInfo.Status.Complete && !TextUtils.isEmpty(bean.getSavePath());
        boolean isExist = FileUtils.isFileExists(bean.getSavePath());
        if (isComplete && !isExist) {
            deleteLocalFile(pair.first.getVid(), bean);
        }
        if (isComplete && isExist) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(bean.getSavePath());
            urlSource.setTitle(bean.getName());
            playLocalVideo(urlSource, pair.second);
        } else {
            // Anything not fully downloaded streams through the inherited play with the STS pair.
            play(pair);
        }
    }

    private void deleteLocalFile(String vid, LiveCourseCatalogueBean bean) {
        if (!TextUtils.isEmpty(vid)) {
            try {
                List<AliyunDownloadMediaInfo> list = DatabaseManager.getInstance().selectAll();
                for (AliyunDownloadMediaInfo info : list) {
                    // Only Complete records with the same vid are deleted, and the row is reset to
                    // Idle with an empty path only when the delete reports more than zero rows.
                    if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete && TextUtils.equals(vid, info.getVid())) {
                        if (DatabaseManager.getInstance().delete(info) > 0) {
                            bean.setSavePath("");
                            bean.setStatus(AliyunDownloadMediaInfo.Status.Idle);
                        }
                    }
                }
            } catch (Exception e) {
                // Database errors are reported to the crash reporter and not rethrown.
                CrashReport.postCatchedException(e);
            }
        }
        // A report carrying the vid and the row's current path is posted on every call, including
        // an empty vid.
        CrashReport.postCatchedException(new Throwable("live vod == vid = " + vid + " local path = " + bean.getSavePath()));
    }

    @Override
    protected void updateNode(AliyunDownloadMediaInfo info, int progress) {
        // Every row with a matching vid is updated, so several rows that share a video all follow
        // the same download.
        for (LiveCourseCatalogueBean bean : data) {
            if (TextUtils.equals(bean.getVid(), info.getVid())) {
                // At Prepare the download record is filled with this row's course and section
                // details, which are also kept by the download record; courseName and courseCover
                // are inherited fields.
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                    info.setChapterId(bean.getLiveId());
                    info.setChapterName(bean.getName());
                    info.setCourseId(courseId);
                    info.setCourseName(courseName);
                    info.setCourseCover(courseCover);
                    info.setSectionId(bean.getLiveId());
                    info.setName(bean.getName());
                    info.setSort(bean.getSort());
                    info.setLiveTag(2);
                }
                bean.setDownloadProgress(progress);
                bean.setStatus(info.getStatus());
                bean.setSavePath(info.getSavePath());
                adapter.notifyItemChanged(adapter.getItemPosition(bean));
            }
        }
    }
}
