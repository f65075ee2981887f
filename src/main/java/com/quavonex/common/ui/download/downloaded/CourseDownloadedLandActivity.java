/*
 * Shows one downloaded course as an expandable chapter and section list next to an embedded video
 * player, plays a section after a server permission check, and deletes checked sections in manage
 * mode. onCreate sets up the player fragment, list, listeners and ViewModel before showData groups
 * the course's media infos into Chapter and Section nodes held in chapterList. The activity posts
 * media, play, resume, reset and progress-upload requests to CourseDownloadedViewModel and
 * observes its back, play-state and screen-size values. selectedSection marks the current section,
 * and the checked flags on sections decide what delete removes.
 */
package com.quavonex.common.ui.download.downloaded;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityCourseDownloadedLandBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.downloaded.player.IPlayerFragment;
import com.quavonex.common.ui.download.downloaded.player.VideoAuthority;
import com.quavonex.common.ui.download.downloaded.player.VideoPlayerFragment;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CourseDownloadedLandActivity extends BaseActivity {

    private CourseAdapter adapter;
    /**
     * Copy of chapterList handed to the adapter by showData, so the adapter's list and the working
     * chapterList are separate objects.
     */
    private List<BaseNode> list = new ArrayList<>();

    private DownloadedCourse course;
    private ActivityCourseDownloadedLandBinding binding;
    private CourseDownloadedViewModel viewModel;
    /**
     * Current section; set by buildData to the first sorted item, moved by play, and reset to the
     * first remaining section after its deletion.
     */
    private Section selectedSection;
    private int courseId;
    /**
     * Last play state observed from the ViewModel; only the values 3 and 4 change what a tap on
     * the current section does.
     */
    private int playState;
    /**
     * 0 in normal mode or CourseAdapter.MANAGE_MODE while the manage checkbox is checked; decides
     * whether a section tap toggles its check or plays it.
     */
    private int mode;
    /**
     * Working model of the list; delete edits it in place and the adapter is then given a fresh
     * copy.
     */
    private List<Chapter> chapterList = new ArrayList<>();
    /**
     * Tracks the select button's toggle; cleared when any single section is unchecked.
     */
    private boolean allSelected = false;
    private IPlayerFragment playerFragment;

    /**
     * Started for a result: delete sets RESULT_OK once any section is removed, which is what the
     * caller receives.
     */
    public static void start(Activity activity, int courseId, int requestCode) {
        Intent intent = new Intent(activity, CourseDownloadedLandActivity.class);
        intent.putExtra("course_id", courseId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Falls back to 0 when the extra is absent.
        courseId = getIntent().getIntExtra("course_id", 0);
        binding = ActivityCourseDownloadedLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be the content view first, because the fragment is placed into
        // R.id.playerLayout from it.
        VideoPlayerFragment fragment = VideoPlayerFragment.newInstance(courseId);
        fragment.setPadMode();
        playerFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.playerLayout, fragment).commit();
        // Order matters: the adapter and viewModel must exist before showData, since buildData
        // calls viewModel.setMediaInfo and showData calls adapter.setList.
        initRecyclerView();
        setListener();
        bindViewModel();
        // Applies the orientation-dependent constraints for the starting configuration;
        // onConfigurationChanged reapplies them on rotation.
        setLayoutParams(getResources().getConfiguration());
        showData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDownloadedViewModel.class);
        viewModel.getBackAction().observe(this, v -> back());
        viewModel.getPlayState().observe(this, integer -> playState = integer);
        // When the device is already landscape the player is resized at once; otherwise the
        // orientation is requested and the resize is posted 50 ms later on the player view, after
        // the orientation request.
        viewModel.getChangeScreenAction().observe(this, isFull -> {
            if (isFull) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToFull(binding.playerLayout, binding.cbManage);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    binding.playerLayout.postDelayed(() -> changeToFull(binding.playerLayout, binding.cbManage), 50);
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToSmall(binding.playerLayout, binding.cbManage);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    binding.playerLayout.postDelayed(() -> changeToSmall(binding.playerLayout, binding.cbManage), 50);
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new CourseAdapter();
        binding.recyclerView.setAdapter(adapter);
        // With no animator, the notifyItemChanged calls below redraw rows without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.downloaded_course_chapter) {
                this.adapter.expandOrCollapse(i, true, true, 110);
            }
            if (view.getId() == R.id.downloaded_course_section) {
                // Section rows are Section nodes, so the cast holds for any view with this id.
                Section section = (Section) this.adapter.getItem(i);
                // Unchecking one section clears allSelected, so the next select-button press
                // checks every section instead of clearing them.
                if (mode == CourseAdapter.MANAGE_MODE) {
                    section.setChecked(!section.isChecked());
                    if (!section.isChecked()) {
                        allSelected = false;
                        binding.btnSelect.setText("全选");
                    }
                    this.adapter.notifyItemChanged(i);
                } else {
                    // A tap on the current section resumes it when paused and is ignored while
                    // playing; in any other state, or for another section, playback goes through
                    // the server permission check.
                    if (section.isSelected()) {
                        // 4: paused, 3: playing
                        if (playState == 4) {
                            viewModel.resume();
                        } else if (playState == 3) {
                            //do nothing
                        } else {
                            checkAuthority(section);
                        }
                    } else {
                        checkAuthority(section);
                    }
                }
            }
        });
    }

    private void setListener() {
        // Switching mode shows or hides the delete bar and rebinds every row with the new mode.
        binding.cbManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.cbManage.setText("完成");
                mode = CourseAdapter.MANAGE_MODE;
            } else {
                binding.cbManage.setText("管理");
                mode = 0;
            }
            binding.deleteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            adapter.setMode(mode);
            adapter.notifyDataSetChanged();
        });
        binding.btnSelect.setOnClickListener(v -> {
            // Flips the flag, then writes it to every section's checked state.
            allSelected = !allSelected;
            binding.btnSelect.setText(allSelected ? "取消全选" : "全选");
            if (allSelected) {
                selectAll();
            } else {
                unSelectAll();
            }
        });
        binding.btnDelete.setOnClickListener(v -> {
            // After deletion the activity closes when no chapter is left; otherwise the adapter
            // gets a fresh copy of the trimmed chapterList and the summary text is rebuilt from
            // course.
            delete();
            if (chapterList.isEmpty()) {
                finish();
            } else {
                adapter.setList(new ArrayList<>(chapterList));
                binding.tvInfo.setText(String.format(Locale.CHINA, "共%d节 | 共%s", course.getSectionCount(), Formatter.formatFileSize(getContext(), course.getTotalSize())));
            }
        });
    }

    /**
     * Returns early when DownloadManager has no course for the id, leaving the title unset and the
     * list empty.
     */
    private void showData() {
        course = DownloadManager.getInstance().getCourse(courseId);
        if (course == null) {
            return;
        }
        binding.tvCourseTitle.setText(course.getTitle());
        binding.tvInfo.setText(String.format(Locale.CHINA, "共%d节 | 共%s",
                course.getSectionCount(),
                Formatter.formatFileSize(getContext(), course.getTotalSize())));
        buildData();
        list.clear();
        list.addAll(new ArrayList<>(chapterList));
        adapter.setList(list);
    }

    /**
     * Sorts the course's media list in place by ascending sort value, then groups items by chapter
     * id in order of first appearance. Example: sorted items with chapter ids 7, 7, 3 give chapter
     * 7 with two sections and chapter 3 with one, and the first section of chapter 7 is selected
     * and its media info posted.
     */
    private void buildData() {
        Collections.sort(course.getList(), (o1, o2) -> o1.getSort() - o2.getSort());
        for (AliyunDownloadMediaInfo info : course.getList()) {
            Chapter chapter = getChapterById(info.getChapterId());
            if (chapter == null) {
                chapter = new Chapter();
                chapter.setId(info.getChapterId());
                chapter.setName(info.getChapterName());
                Section section = new Section();
                section.setMediaInfo(info);
                // Only checked in the new-chapter branch, which is enough because the item at
                // index 0 always creates a new chapter.
                if (course.getList().indexOf(info) == 0) {
                    selectedSection = section;
                    viewModel.setMediaInfo(section.getMediaInfo());
                    section.setSelected(true);
                }
                chapter.getSectionList().add(section);
                chapterList.add(chapter);
            } else {
                Section section = new Section();
                section.setMediaInfo(info);
                chapter.getSectionList().add(section);
            }
        }
    }

    /**
     * Linear search of chapterList; returns null when the id has no chapter yet.
     */
    private Chapter getChapterById(int chapterId) {
        for (Chapter chapter : chapterList) {
            if (chapterId == chapter.getId()) {
                return chapter;
            }
        }
        return null;
    }

    private void selectAll() {
        for (Chapter chapter : chapterList) {
            List<Section> sectionList = chapter.getSectionList();
            for (Section section : sectionList) {
                section.setChecked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void unSelectAll() {
        for (Chapter chapter : chapterList) {
            List<Section> sectionList = chapter.getSectionList();
            for (Section section : sectionList) {
                section.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts a reset to the ViewModel and selects the first section of the first remaining chapter;
     * delete drops emptied chapters, so that chapter has at least one section. Rows are redrawn by
     * the adapter.setList call in the delete click handler.
     */
    private void reset() {
        viewModel.reset();
        if (!chapterList.isEmpty()) {
            selectedSection = chapterList.get(0).getSectionList().get(0);
            selectedSection.setSelected(true);
            viewModel.setMediaInfo(selectedSection.getMediaInfo());
        }
    }

    /**
     * Uses explicit iterators so sections and emptied chapters can be removed while traversing.
     * Each checked section is removed from course, from its chapter and through DownloadManager;
     * isCurrent is read before the loop so reset runs when the current section was among them.
     */
    private void delete() {
        boolean isCurrent = selectedSection != null && selectedSection.isChecked();
        Iterator<Chapter> chapterIterator = chapterList.iterator();
        while (chapterIterator.hasNext()) {
            Chapter chapter = chapterIterator.next();
            List<Section> sectionList = chapter.getSectionList();
            Iterator<Section> sectionIterator = sectionList.iterator();
            while (sectionIterator.hasNext()) {
                Section section = sectionIterator.next();
                if (section.isChecked()) {
                    course.removeInfo(section.getMediaInfo());
                    sectionIterator.remove();
                    setResult(Activity.RESULT_OK);
                    DownloadManager.getInstance().deleteMedia(section.getMediaInfo());
                }
            }
            if (chapter.getSectionList().isEmpty()) {
                chapterIterator.remove();
            }
        }
        // the playing section was deleted, fall back to the first remaining one
        if (isCurrent) {
            reset();
        }
    }

    private void checkAuthority(Section section) {
        AliyunDownloadMediaInfo mediaInfo = section.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }
        // The device model and an identifier go with the request: the stored preference value, or
        // the device MAC address when that is empty.
        String model = DeviceUtils.getModel();
        String imei = SPUtils.getString("phoneMacAdress", "");
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceUtils.getMacAddress();
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the ViewModel and adapter are updated.
        BaseNetwork.getInstance().getApi().checkVideoAuthority(mediaInfo.getSectionId(), model, imei, mediaInfo.getLiveTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoAuthority>() {
                    @Override
                    public void onSuccess(VideoAuthority data) {
                        // A null response does nothing; a denial shows a toast.
                        if (data != null) {
                            if (data.hasAuthority()) {
                                // Requests a progress upload with exitPage false before the new
                                // section starts at the server-reported progress.
                                viewModel.uploadProgress(false);
                                play(section, data.getProgress());
                            } else {
                                ToastUtil.showShort("暂时无权限观看");
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showToast("暂时无权限观看");
                    }
                });
    }

    /**
     * Posts the media info and start position, then moves the selected mark from the previous
     * section to this one and redraws both rows by their adapter positions.
     */
    private void play(Section section, double progress) {
        viewModel.setMediaInfo(section.getMediaInfo());
        viewModel.play(progress);
        if (selectedSection != null) {
            selectedSection.setSelected(false);
            adapter.notifyItemChanged(adapter.getItemPosition(selectedSection));
        }
        section.setSelected(true);
        adapter.notifyItemChanged(adapter.getItemPosition(section));
        selectedSection = section;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the player fragment first; the default handling runs only when it
        // returns true, otherwise false is returned without calling super.
        if (playerFragment.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        back();
    }

    /**
     * Requests a progress upload with exitPage true; also run when the ViewModel posts a back
     * action.
     */
    private void back() {
        viewModel.uploadProgress(true);
    }

    /**
     * view is the player container and view1 the manage checkbox: hides the system bars and the
     * checkbox, and stretches the player to fill its parent with no aspect ratio.
     */
    protected void changeToFull(View view, View view1) {
        if (getWindow() != null) {
            ImmersionBar.with(this).fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
        view1.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        lp.dimensionRatio = null;
        lp.matchConstraintPercentWidth = 1.0f;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        view.setLayoutParams(lp);
    }

    /**
     * Restores the system bars and the checkbox; width and height 0 let constraints size the
     * player at 60% width with a 16:9 ratio.
     */
    protected void changeToSmall(View view, View view1) {
        if (getWindow() != null) {
            ImmersionBar.with(this).fitsSystemWindows(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
        }
        view1.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.width = 0;
        lp.height = 0;
        lp.dimensionRatio = "16:9";
        lp.matchConstraintPercentWidth = 0.6f;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        view.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLayoutParams(newConfig);
    }

    /**
     * Landscape puts the player at 60% width with the title and divider to its right, the title at
     * the parent's top; portrait makes the player full width at 16:9 with the title below it and
     * the divider from the parent's start. The edited params are set back on each view so the new
     * constraints take effect.
     */
    private void setLayoutParams(Configuration newConfig) {
        ConstraintLayout.LayoutParams playerParams = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.tvCourseTitle.getLayoutParams();
        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerParams.matchConstraintPercentWidth = 0.6f;
            titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            titleParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            titleParams.startToEnd = binding.playerLayout.getId();
            titleParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            lineParams.startToEnd = binding.playerLayout.getId();
            lineParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
        } else {
            playerParams.height = 0;
            playerParams.dimensionRatio = "16:9";
            playerParams.matchConstraintPercentWidth = 1f;
            titleParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            titleParams.topToBottom = binding.playerLayout.getId();
            titleParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lineParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            lineParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        binding.tvCourseTitle.setLayoutParams(titleParams);
        binding.line.setLayoutParams(lineParams);
        binding.playerLayout.setLayoutParams(playerParams);
    }
}
