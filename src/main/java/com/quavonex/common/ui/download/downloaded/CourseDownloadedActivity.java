/*
 * Plays and manages one downloaded course, shown as a tree of chapters holding sections beneath a
 * player fragment. onCreate reads the course id and attaches the player, then sets up the list,
 * listeners and ViewModel before showData, because buildData pushes the first section's media info
 * into the ViewModel. The ViewModel, scoped to this activity, takes media info and play, resume,
 * reset and progress-upload commands, and reports play state and back requests. In manage mode a
 * section tap toggles a checkbox; otherwise, after a server authority check, it plays the section
 * and moves the highlight. Deleting checked sections updates the course, the shared
 * DownloadManager and the caller's result.
 */
package com.quavonex.common.ui.download.downloaded;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityCourseDownloadedBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.downloaded.player.IPlayerFragment;
import com.quavonex.common.ui.download.downloaded.player.VideoAuthority;
import com.quavonex.common.ui.download.downloaded.player.VideoPlayerFragment;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CourseDownloadedActivity extends BaseActivity {

    private ActivityCourseDownloadedBinding binding;
    private CourseDownloadedViewModel viewModel;
    private IPlayerFragment playerFragment;
    private DownloadedCourse course;
    private CourseAdapter adapter;
    /**
     * Root nodes handed to the adapter, filled by showData with the chapters.
     */
    private List<BaseNode> list = new ArrayList<>();
    private List<Chapter> chapterList = new ArrayList<>();
    private int courseId;
    /**
     * 0 for playback, CourseAdapter.MANAGE_MODE while the manage checkbox is on.
     */
    private int mode;
    /**
     * Last play state reported by the ViewModel; it stays 0 until the first report arrives.
     */
    private int playState;
    private boolean allSelected = false;

    /**
     * Section highlighted as current in the tree; tapping it again resumes rather than re-checking
     * authority.
     */
    private Section selectedSection;

    public static void start(Activity activity, int courseId, int requestCode) {
        // Tablets open the landscape activity instead; phones pass the id under "course_id", which
        // onCreate reads with 0 as the default.
        if (Utils.isPad(activity)) {
            CourseDownloadedLandActivity.start(activity, courseId, requestCode);
        } else {
            Intent intent = new Intent(activity, CourseDownloadedActivity.class);
            intent.putExtra("course_id", courseId);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window keeps the screen awake for as long as it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        courseId = getIntent().getIntExtra("course_id", 0);

        binding = ActivityCourseDownloadedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        playerFragment = VideoPlayerFragment.newInstance(courseId);
        getSupportFragmentManager().beginTransaction().replace(R.id.playerLayout, (Fragment) playerFragment).commit();

        initRecyclerView();
        setListener();
        bindViewModel();
        showData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseDownloadedViewModel.class);
        viewModel.getBackAction().observe(this, v -> {
            back();
        });
        viewModel.getPlayState().observe(this, integer -> {
            playState = integer;
        });
    }

    private void initRecyclerView() {
        adapter = new CourseAdapter();
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged redraws a row in place rather than animating
        // the change.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // A chapter row tap expands or collapses its sections with animation.
            if (view.getId() == R.id.downloaded_course_chapter) {
                this.adapter.expandOrCollapse(i, true, true, 110);
            }

            if (view.getId() == R.id.downloaded_course_section) {
                Section section = (Section) this.adapter.getItem(i);
                // In manage mode a tap only toggles the check; clearing any single check drops the
                // select-all state, so the button offers select-all again.
                if (mode == CourseAdapter.MANAGE_MODE) {
                    section.setChecked(!section.isChecked());
                    if (!section.isChecked()) {
                        allSelected = false;
                        binding.btnSelect.setText("全选");
                    }
                    this.adapter.notifyItemChanged(i);
                } else {
                    // Tapping the already selected section resumes it when paused and is ignored
                    // while it plays; any other state, or a different section, goes through the
                    // authority check before playing.
                    if (section.isSelected()) {
                        // 4: paused, 3: playing
                        if (playState == 4) {
                            viewModel.resume();
                        } else if (playState != 3) {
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
        // Switching mode updates the button text and shows the delete bar only in manage mode. It
        // also pushes the mode into the section rows, which notifyDataSetChanged then binds again.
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

        binding.btnSelect.setOnClickListener(view -> {
            // Each press flips allSelected and checks or unchecks every section, including those
            // in collapsed chapters.
            allSelected = !allSelected;
            binding.btnSelect.setText(allSelected ? "取消全选" : "全选");
            if (allSelected) {
                selectAll();
            } else {
                unSelectAll();
            }
        });

        binding.btnDelete.setOnClickListener(view -> {
            delete();
            // With nothing left the screen closes, delete having already set RESULT_OK. Otherwise
            // the adapter gets a fresh copy of the remaining chapters, and the info line is
            // rebuilt from the course's updated count and size.
            if (chapterList.isEmpty()) {
                finish();
            } else {
                adapter.setList(new ArrayList<>(chapterList));
                binding.tvInfo.setText(String.format(Locale.CHINA, "共%d节 | 共%s", course.getSectionCount(), Formatter.formatFileSize(getContext(), course.getTotalSize())));
            }
        });
    }

    private void showData() {
        // A course id unknown to DownloadManager leaves an empty list and the default header.
        course = DownloadManager.getInstance().getCourse(courseId);
        if (course == null) {
            return;
        }
        binding.tvCourseTitle.setText(course.getTitle());
        binding.tvInfo.setText(String.format(Locale.CHINA, "共%d节 | 共%s", course.getSectionCount(), Formatter.formatFileSize(getContext(), course.getTotalSize())));

        buildData();

        list.clear();
        list.addAll(new ArrayList<>(chapterList));

        adapter.setList(list);
    }

    /**
     * Groups the course's media infos into chapters by chapter id, creating a chapter with its
     * first section on first sight. It then sorts chapters by id and each chapter's sections by
     * section id, ascending. It is called once, from showData, and does not clear chapterList
     * first.
     */
    private void buildData() {
        for (AliyunDownloadMediaInfo info : course.getList()) {
            Chapter chapter = getChapterById(info.getChapterId());
            if (chapter == null) {
                chapter = new Chapter();
                chapter.setId(info.getChapterId());
                chapter.setName(info.getChapterName());

                Section section = new Section();
                section.setMediaInfo(info);

                // The course's first media info always creates a new chapter, since chapterList
                // starts empty, so this check marks it selected; the choice is revisited after
                // sorting.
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

        // Subtracting ids sorts ascending: ids 5 and 2 compare as 3, which puts 2 first.
        Collections.sort(chapterList, (chapter, t1) -> chapter.getId() - t1.getId());

        for (Chapter chapter : chapterList) {
            Collections.sort(chapter.getSectionList(), (section, t1) -> section.getMediaInfo().getSectionId() - t1.getMediaInfo().getSectionId());
        }

        // After sorting, the selection moves to the lowest section of the lowest chapter: if the
        // course lists chapter 5 before chapter 2, chapter 2's first section replaces the one
        // chosen above.
        if (!chapterList.isEmpty()) {
            Chapter chapter = chapterList.get(0);
            if (!chapter.getSectionList().isEmpty()) {
                if (selectedSection != null) {
                    selectedSection.setSelected(false);
                }
                selectedSection = chapter.getSectionList().get(0);
                viewModel.setMediaInfo(selectedSection.getMediaInfo());
                selectedSection.setSelected(true);
            }
        }
    }

    /**
     * Linear search that returns null while no chapter has the id yet.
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
            for (Section section : chapter.getSectionList()) {
                section.setChecked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void unSelectAll() {
        for (Chapter chapter : chapterList) {
            for (Section section : chapter.getSectionList()) {
                section.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears player state in the ViewModel, then selects and loads the first section of the first
     * chapter. Reading index 0 of that chapter relies on buildData creating every chapter with a
     * section and on delete dropping chapters that end up empty.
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
     * Removes every checked section from course, from this tree and from DownloadManager, and
     * drops chapters left empty. Whether the playing section was checked is read before any
     * removal.
     */
    private void delete() {
        boolean selectedDeleted = selectedSection != null && selectedSection.isChecked();
        Iterator<Chapter> chapterIterator = chapterList.iterator();
        while (chapterIterator.hasNext()) {
            Chapter chapter = chapterIterator.next();
            // Removing through the iterators lets sections and chapters be dropped mid-iteration
            // without a ConcurrentModificationException.
            Iterator<Section> sectionIterator = chapter.getSectionList().iterator();
            while (sectionIterator.hasNext()) {
                Section section = sectionIterator.next();
                if (section.isChecked()) {
                    // The course is updated here, so the section count and size shown after
                    // deletion reflect the removal.
                    course.removeInfo(section.getMediaInfo());
                    sectionIterator.remove();
                    // RESULT_OK makes DownloadManagerActivity redraw its course list when this
                    // screen closes.
                    setResult(Activity.RESULT_OK);
                    DownloadManager.getInstance().deleteMedia(section.getMediaInfo());
                }
            }
            if (chapter.getSectionList().isEmpty()) {
                chapterIterator.remove();
            }

            if (selectedDeleted) {
                reset();
            }
        }
    }

    /**
     * Asks the server whether this device may watch the section and, on success, plays it from the
     * returned progress. A section without media info is ignored.
     */
    private void checkAuthority(Section section) {
        AliyunDownloadMediaInfo info = section.getMediaInfo();
        if (info == null) {
            return;
        }

        String deviceModel = DeviceUtils.getModel();
        String savedAddress = SPUtils.getString("phoneMacAdress", "");
        // A MAC address saved in preferences is preferred; the device is queried only when none is
        // saved.
        String macAddress = TextUtils.isEmpty(savedAddress) ? DeviceUtils.getMacAddress() : savedAddress;

        BaseNetwork.getInstance().getApi().checkVideoAuthority(info.getSectionId(),
                deviceModel,
                macAddress,
                info.getLiveTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VideoAuthority>() {
                    @Override
                    public void onSuccess(VideoAuthority data) {
                        // A null body does nothing; a denied check and a failed request both show
                        // the same no-permission toast.
                        if (data != null) {
                            if (data.hasAuthority()) {
                                // Progress is uploaded with false before playback switches to the
                                // new section.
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

    private void play(Section section, double progress) {
        // The ViewModel receives the new media before play is called, so playback starts at the
        // given progress on this section.
        viewModel.setMediaInfo(section.getMediaInfo());
        viewModel.play(progress);

        // The old highlight is cleared and its row redrawn before the new section is marked and
        // redrawn, so only one section shows as selected.
        if (selectedSection != null) {
            selectedSection.setSelected(false);
            adapter.notifyItemChanged(adapter.getItemPosition(selectedSection));
        }
        section.setSelected(true);
        adapter.notifyItemChanged(adapter.getItemPosition(section));
        selectedSection = section;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bar and cutout settings are applied again whenever the window regains focus, and on
        // every configuration change including rotation.
        if (hasFocus) {
            updatePlayerViewMode();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait shows the system bars, and the delete bar only in manage mode, with the player sized
     * by its constraints.
     * Landscape hides the bars and lets the player fill the screen. The delete bar is made
     * invisible rather than gone, so it keeps its space.
     */
    private void updatePlayerViewMode() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.deleteLayout.setVisibility(mode == CourseAdapter.MANAGE_MODE ? View.VISIBLE : View.GONE);
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();

            // layoutInDisplayCutoutMode exists from API 28; portrait lets content use the cutout
            // along the short edges, and landscape keeps content out of it.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }

            // The player spans the width, and a height of 0 in a ConstraintLayout lets its
            // constraints set the height.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            binding.playerLayout.setLayoutParams(layoutParams);
        } else {
            binding.deleteLayout.setVisibility(View.INVISIBLE);
            ImmersionBar.with(this).fitsSystemWindows(false)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();

            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            }

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            binding.playerLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player fragment sees each key first; when it returns false the event is reported
        // unhandled without reaching the default handling, otherwise the default handling runs.
        boolean result = playerFragment.onKeyDown(keyCode, event);
        if (!result) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // In portrait the default back runs and back() then uploads progress; in landscape only
        // back() runs, which turns the screen to portrait instead of leaving.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            super.onBackPressed();
        }
        back();
    }

    /**
     * Also triggered by the ViewModel's back action. Landscape is forced to portrait and the
     * layout refreshed at once; portrait uploads progress with true.
     */
    private void back() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updatePlayerViewMode();
        } else {
            viewModel.uploadProgress(true);
        }
    }
}
