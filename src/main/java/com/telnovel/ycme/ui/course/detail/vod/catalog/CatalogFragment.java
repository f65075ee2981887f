/*
 * Lists a course's chapters and sections, picks the section to play, asks the server whether each
 * section may be played, and hands video parameters to the player of the base catalog fragment.
 * Data from CatalogViewModel's LiveData fills chapterList and the adapter. A tap sets clickedNode,
 * and checkAuthority asks the server. On success, updateCover requests video parameters, and the
 * result reaches startPlay, which plays a downloaded file when one exists and streams otherwise.
 * selectedNode and clickedNode are shared by the click handler, the authority callback and the
 * download updates. onActivityCreated must build the adapter and observers before loadData runs.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.course.CourseDetailViewModel;
import com.telnovel.ycme.ui.course.detail.vod.AuthorityBean;
import com.blankj.utilcode.util.FileUtils;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.player.catalog.BaseCatalogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CatalogFragment extends BaseCatalogFragment {

    /**
     * Request code used by both purchase paths: the buy-section event and buy().
     */
    private final int REQUEST_CODE_PURCHASE = 123;

    private RecyclerView recyclerView;
    private CatalogViewModel viewModel;
    private CatalogAdapter adapter;
    /**
     * Holds -1 when the argument is absent. Zero or less means no section was asked for, so
     * selectDefaultSection only expands the first chapter.
     */
    private int nodeId;//传入的sectionId
    /**
     * The last list of chapters received. Lookups by id or vid walk this list; the adapter is
     * given a separate copy.
     */
    private final List<CatalogNode> chapterList = new ArrayList<>();
    private SectionNode selectedNode;//当前正在选中的节点
    /**
     * Stays null until a section is tapped; loadVideoParams falls back to selectedNode while it is
     * null.
     */
    private SectionNode clickedNode;//当前被点击的节点


    /**
     * Packs both ids into the arguments so they survive when the fragment is re-created.
     */
    public static CatalogFragment newInstance(int courseId, int nodeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        bundle.putInt("node_id", nodeId);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nodeId = getArguments().getInt("node_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.catalog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView runs later in onActivityCreated and needs this view to be found first.
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before the observers in bindViewModel touch it,
        // and the observers must be registered before loadData can deliver results.
        super.onActivityCreated(savedInstanceState);
        initDownload();
        initRecyclerView();
        bindViewModel();
        initEvent();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new CatalogAdapter();
        recyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls for progress and download
        // updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_catalogue_list);
        adapter.setOnItemClickListener((ad, view, position) -> {
            // Only taps on a section row act; chapter rows are ignored here.
            if (view.getId() == R.id.item_catalog_section) {
                clickedNode = (SectionNode) adapter.getItem(position);
                //如果被点击项和上次被选中项一致，则不重复播放
                if (clickedNode == selectedNode) {
                    if (playState == 3) return;
                    if (playState == 4) {
                        resume();
                        return;
                    }
                }

                // A null clickedNode still reaches loadVideoParams, which then checks selectedNode
                // instead.
                if (clickedNode == null) {
                    loadVideoParams();
                    return;
                }

                loadVideoParams();
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CatalogViewModel.class);
        // Each emission replaces chapterList. The adapter gets its own copy, so changes it makes
        // to its list leave chapterList as it was.
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            chapterList.clear();
            chapterList.addAll(list);
            adapter.setNewInstance(new ArrayList<>(chapterList));
            selectDefaultSection();//加载数据成功以后选择要播放的节点
        });

        viewModel.getVideoParams().observe(getViewLifecycleOwner(), videoInfoPair -> {
            // A null pair means the view model could not produce parameters, so only an error
            // toast is shown.
            if (videoInfoPair == null) {
                ToastUtil.showToast("数据有误");
                return;
            }
            startPlay(videoInfoPair);
        });

        //默认状态下加载首节（或播放）信息
        viewModel.getDefaultVideoParams().observe(getViewLifecycleOwner(), defaultVideo -> {
            if (defaultVideo == null) return;
            // The cover is set before the free check, so it appears even when no trial section is
            // available. A free default section is highlighted and then played from the progress
            // that came back.
            setCover(defaultVideo.getCover());//最优先设置封面
            if (defaultVideo.isFree()) {
                selectSection(defaultVideo.getSectionId());
                startPlay(new Pair<>(defaultVideo.getVidSts(), defaultVideo.getProgress()));
            } else {
                ToastUtil.showToast("暂无试看课程！");
            }
        });

        viewModel.getMessage().observe(getViewLifecycleOwner(), ToastUtil::showShort);

        //购买成功后更新播放状态
        CourseDetailViewModel courseDetailViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        // Uses the activity-scoped view model shared with the course detail screen. Only a true
        // value acts: it marks the course as bought and redraws every row.
        courseDetailViewModel.getPurchasedState().observe(getViewLifecycleOwner(), purchased -> {
            Log.d("ccc", "CatalogFragment.bindViewModel: ");
            if (purchased) {
                adapter.setCoursePurchased(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载参数之后播放视频，需要进行本地文件与网络文件切换
     */
    private void startPlay(Pair<VidSts, Double> param) {
        // Reads selectedNode, not the pair, so the caller must select the section first
        // (selectSection or switchSelectedNode). For example, a status of Complete with a save
        // path whose file is gone removes the download record and then streams.
        boolean hasLocalResource = selectedNode != null && selectedNode.getStatus() == AliyunDownloadMediaInfo.Status.Complete
                && !TextUtils.isEmpty(selectedNode.getSavePath());
        boolean isExistsFile = selectedNode != null && FileUtils.isFileExists(selectedNode.getSavePath());

        if (hasLocalResource && !isExistsFile) {
            deleteLocalFile(param.first.getVid());
        }

        if (hasLocalResource && isExistsFile) {
            UrlSource source = new UrlSource();
            source.setUri(selectedNode.getSavePath());
            source.setTitle(selectedNode.getTitle());
            // param.second is passed as the position from which playback starts.
            playLocalVideo(source, param.second);
        } else { //播放点播
            play(param);
        }
    }

    /**
     * Deletes every Complete download record whose vid matches. When a row is removed, it resets
     * the selected section to Idle with an empty path. Errors go to Bugly and are not thrown. An
     * empty vid skips the deletion.
     */
    private void deleteLocalFile(String vid) {
        if (!TextUtils.isEmpty(vid)) {
            try {
                List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = DatabaseManager.getInstance().selectAll();
                for (AliyunDownloadMediaInfo info : aliyunDownloadMediaInfos) {
                    if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete
                            && TextUtils.equals(vid, info.getVid())) {
                        int delete = DatabaseManager.getInstance().delete(info);
                        if (delete > 0) {
                            selectedNode.setSavePath("");
                            selectedNode.setStatus(AliyunDownloadMediaInfo.Status.Idle);
                        }
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }

        // This diagnostic, with the vid and the remaining save path, is posted on every call,
        // whether or not anything was deleted.
        CrashReport.postCatchedException(new Throwable("live vod == vid = " + vid + " local path = " + selectedNode.getSavePath()));
    }

    /**
     * 选中默认章节节点
     */
    private void selectDefaultSection() {
        if (chapterList.isEmpty()) return;
        // When no section was asked for, the first chapter is only expanded and nothing is
        // selected. playDefault then loads the default parameters through the view model.
        if (nodeId <= 0) {
            adapter.expand(0);
            return;
        }
        SectionNode targetNode = findTargetNode();
        if (targetNode != null) selectSection(targetNode);
    }

    /**
     * Expands the chapter that holds the result as a side effect. For example, if nodeId 42 is not
     * found and the chapters are A (empty) and B (s1, s2), it expands B and returns s1. It returns
     * null only when every chapter is empty.
     */
    private SectionNode findTargetNode() {
        //优先匹配nodeId
        if (nodeId > 0) {
            for (CatalogNode chapter : chapterList) {
                List<SectionNode> sections = chapter.getChildList();
                for (SectionNode section : sections) {
                    if (section.getId() == nodeId) {
                        adapter.expand(chapterList.indexOf(chapter));
                        return section;
                    }
                }
            }
        }
        //否则取第一个非空章节的第一节
        for (CatalogNode chapter : chapterList) {
            List<SectionNode> sections = chapter.getChildList();
            if (sections.isEmpty()) continue;
            adapter.expand(chapterList.indexOf(chapter));
            return sections.get(0);
        }
        return null;
    }

    @Override
    protected void selectSection(int sectionId) {
        for (CatalogNode chapter : chapterList) {
            List<SectionNode> sectionList = chapter.getChildList();
            for (SectionNode section : sectionList) {
                if (section.getId() == sectionId) {
                    adapter.expand(chapterList.indexOf(chapter));
                    selectSection(section);
                    return;
                }
            }
        }
    }

    /**
     * Clears the old highlight before setting the new one, so at most one row shows as selected.
     * It also records uploadSectionId for the base class's progress upload and scrolls the row to
     * the top.
     */
    private void selectSection(SectionNode section) {
        if (selectedNode != null) {
            selectedNode.setSelected(false);
            adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
        }
        selectedNode = section;
        selectedNode.setSelected(true);
        adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
        uploadSectionId = selectedNode.getId();
        ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(adapter.getItemPosition(section), 0);
    }

    @Override
    protected void playDefault() {
        if (selectedNode != null) {
            checkAuthority(selectedNode);
        } else {
            viewModel.loadDefaultVideoParams(courseId);
        }
    }

    @Override
    protected void progressUploaded() {
        if (selectedNode != null) uploadSectionId = selectedNode.getId();
    }

    @Override
    protected void loadParams() {
        int position = adapter.getItemPosition(selectedNode);
        // Scrolls only when the selected section has a non-negative position in the adapter list.
        if (position >= 0) recyclerView.scrollToPosition(position);
        loadVideoParams();
    }

    private void loadVideoParams() {
        if (clickedNode == null) {
            checkAuthority(selectedNode);
        } else {
            checkAuthority(clickedNode);
        }
    }

    /**
     * 更新当前节点的播放进度
     */
    @Override
    protected void updateCurrentProgress(int progress) {
        if (selectedNode != null) {
            // Formats the progress as a percentage; for example, 37 becomes "37%".
            selectedNode.setPlayProgress(String.format(Locale.CHINA, "%d%%", progress));
            adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
        }
    }

    /**
     * 检查是否有购买权限
     *
     * @param node SectionNode
     */
    void checkAuthority(final SectionNode node) {
        // On success with authority, it moves the selection, sets the cover and loads parameters.
        // Without authority, it offers to buy the section only when the section can be bought on
        // its own.
        Network.getInstance().getCommonApi().checkAuthority(node.getId(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AuthorityBean>() {
                    @Override
                    public void onSuccess(AuthorityBean authorityBean) {
                        if (authorityBean == null) {
                            ToastUtil.showShort("数据有误");
                            return;
                        }
                        if (authorityBean.hasAuthority()) {
                            // Points clickedNode at the section just authorized once a tap has
                            // happened. A null clickedNode stays null, so switchSelectedNode
                            // leaves the highlight alone.
                            if (clickedNode != null) clickedNode = node;
                            switchSelectedNode(node.getId());
                            updateCover(node);
                        } else {
                            if (node.canPurchaseSeparately()) {
                                ToastUtil.showShort("该视频无权限观看,请先购买");
                                // showBuyDialog goes straight to buy(), which does nothing while
                                // clickedNode is null.
                                showBuyDialog();
                            } else {
                                ToastUtil.showShort("该节不支持单独购买,请先购买课程");
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * The parameter shadows the nodeId field. The outgoing section id is recorded before the
     * highlight moves, so uploadProgress reports the section that was playing. If nothing was
     * selected yet, the tapped section's id is used. The event always carries the id of the
     * section that was authorized.
     */
    private void switchSelectedNode(int nodeId) {
        if (selectedNode != null) uploadSectionId = selectedNode.getId();
        if (clickedNode != null) {
            if (selectedNode != null) {
                selectedNode.setSelected(false);
                adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
                uploadProgress();
            } else {
                uploadSectionId = clickedNode.getId();  //设置默认sectionID传递给base页面
            }
            selectedNode = clickedNode;
            selectedNode.setSelected(true);
            adapter.notifyItemChanged(adapter.getItemPosition(selectedNode));
        }

        //更新我的课程进度
        EventUtils.postEvent(nodeId, "EVENT_UPDATE_MY_VOD_COURSE");
    }

    private void updateCover(SectionNode node) {
        setCover(node.getCover());
        // Pauses the current video while a new credential is requested; the result comes back
        // through the getVideoParams observer to startPlay.
        pause();
        //需要加载视频播放凭证
        viewModel.loadVideoParams(node.getId(), node.getTitle());
    }

    private void initEvent() {
        EventUtils.subscribe(this, "event_buy_course_section_event", new EventUtils.Callback<SectionNode>() {
            @Override
            public void onEvent(SectionNode node) {
                ActivityJumpUtil.jumpToSettlement(getActivity(), node.getId(), 3, node.getUsePointTag(), REQUEST_CODE_PURCHASE);
            }
        });

        // An empty vid reports completion for the selected section. Otherwise completion is
        // reported for the first section whose vid matches, and nothing is reported when no
        // section matches.
        EventUtils.subscribe(this, "event_vod_video_play_complete", new EventUtils.Callback<String>() {
            @Override
            public void onEvent(String vid) {
                if (TextUtils.isEmpty(vid)) {
                    if (selectedNode != null)
                        EventUtils.postEvent(selectedNode.getId(), "event_course_task_play_complete");
                    return;
                }
                for (CatalogNode catalogNode : chapterList) {
                    List<SectionNode> sectionNodes = catalogNode.getChildList();
                    for (SectionNode sectionNode : sectionNodes) {
                        if (TextUtils.equals(sectionNode.getVid(), vid)) {
                            EventUtils.postEvent(sectionNode.getId(), "event_course_task_play_complete");
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(courseId, nodeId);
    }

    private void showBuyDialog() {
        buy();
    }

    private void buy() {
        if (clickedNode == null) return;
        ActivityJumpUtil.jumpToSettlement(getActivity(), clickedNode.getId(), 3,
                clickedNode.getUsePointTag(), REQUEST_CODE_PURCHASE);
    }

    @Override
    protected void updateNode(AliyunDownloadMediaInfo media, int percent) {
        for (CatalogNode node : chapterList) {
            List<SectionNode> children = node.getChildList();
            for (SectionNode child : children) {
                if (TextUtils.equals(child.getVid(), media.getVid())) {
                    //当第一次获取download info的时候需要补齐其他的数据
                    if (media.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                        media.setChapterId(child.getChapterId());
                        media.setChapterName(child.getChapterName());
                        media.setCourseId(courseId);
                        media.setCourseName(courseName);
                        media.setCourseCover(courseCover);
                        media.setSectionId(child.getId());
                        media.setName(child.getTitle());
                        media.setSort(child.getSort());
                        media.setLiveTag(1);
                    }
                    child.setDownloadProgress(percent);
                    child.setStatus(media.getStatus());
                    child.setSavePath(media.getSavePath());
                    adapter.notifyItemChanged(adapter.getItemPosition(child));
                }
            }
        }
    }
}
