/*
 * Lists downloaded courses from the shared DownloadManager singleton and shows a banner summing up
 * the downloading queue. onCreate builds the adapter over the manager's course list, registers two
 * update listeners with the manager, wires clicks, then draws the banner. Course-list updates
 * redraw the whole list. Queue updates redraw the banner fully when the head item is touched, and
 * otherwise change only its count. Tapping a course opens its detail screen for a result, and a
 * RESULT_OK return redraws the list. Both listeners are unregistered in onDestroy.
 */
package com.quavonex.common.ui.download;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityDownloadManagerBinding;
import com.quavonex.common.ui.download.downloaded.CourseDownloadedActivity;
import com.quavonex.common.ui.download.downloaded.DownloadedCourse;
import com.quavonex.common.ui.download.downloaded.DownloadedCourseAdapter;
import com.quavonex.common.ui.download.downloading.DownloadingActivity;
import com.quavonex.common.ui.download.downloading.DownloadingVideo;
import com.quavonex.common.util.Utils;

import java.util.List;

public class DownloadManagerActivity extends BaseActivity {

    private ActivityDownloadManagerBinding binding;
    /**
     * Both lists are read from the singleton once, when the activity is constructed, and are never
     * reassigned; the adapter and the banner methods read these same references.
     */
    private List<DownloadedCourse> courseList = DownloadManager.getInstance().getCourseList();
    private List<DownloadingVideo> downloadList = DownloadManager.getInstance().getDownloadingVideoList();
    private DownloadedCourseAdapter adapter;

    /**
     * Request code passed to CourseDownloadedActivity.start and matched in onActivityResult.
     */
    private static final int CHECK_DOWNLOADED_COURSE = 291;
    
    /**
     * Media info of the queue head as last drawn by updateDownloadingLayout;
     * updateDownloadingCount reuses its chapter name.
     */
    private AliyunDownloadMediaInfo currentMediaInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        context.startActivity(intent);
    }

    private DownloadManager.DownloadedCourseUpdateListener downloadedUpdateListener;
    private DownloadManager.DownloadingVideoListUpdateListener downloadingUpdateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter must exist before initDownloadManager runs, since the course-list listener
        // calls notifyDataSetChanged on it.
        initRecyclerView();

        initDownloadManager();

        setListener();
        showData();
    }

    private void initRecyclerView() {
        adapter = new DownloadedCourseAdapter(courseList);
        binding.recyclerView.setAdapter(adapter);

        // Only tablets pick a layout manager here, chosen by orientation; on phones this code sets
        // none.
        if (Utils.isPad(getContext())) {
            Configuration mConfiguration = getResources().getConfiguration();
            setLayoutManager(mConfiguration);
        }

        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The clicked position indexes courseList directly, so it relies on the adapter
            // showing that list in the same order.
            CourseDownloadedActivity.start(getActivity(), courseList.get(i).getId(), CHECK_DOWNLOADED_COURSE);
        });
    }

    private void initDownloadManager() {
        downloadedUpdateListener = () -> adapter.notifyDataSetChanged();
        DownloadManager.getInstance().setDownloadedCourseUpdateListener(downloadedUpdateListener);

        downloadingUpdateListener = new DownloadManager.DownloadingVideoListUpdateListener() {

            @Override
            public void onUpdate(int position) {
                // The banner shows details of the queue head, so a change at position 0 or below
                // redraws it fully; any later position only changes the count in the title.
                if (position <= 0) {
                    updateDownloadingLayout();
                } else {
                    updateDownloadingCount();
                }
            }

            @Override
            public void remove(int position) {
                if (position <= 0) {
                    updateDownloadingLayout();
                } else {
                    updateDownloadingCount();
                }
            }
        };

        DownloadManager.getInstance().addDownloadingVideoListUpdateListener(downloadingUpdateListener);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.downloadingLayout.setOnClickListener(view -> {
            DownloadingActivity.start(getContext());
        });
    }

    private void showData() {
        updateDownloadingLayout();
    }

    /**
     * Hides the banner when the queue is empty or its head has no media info; otherwise fills the
     * title, progress, downloaded size and status from the head.
     */
    private void updateDownloadingLayout() {
        if (downloadList.isEmpty()) {
            binding.downloadingLayout.setVisibility(View.GONE);
        } else {
            currentMediaInfo = downloadList.get(0).getMedia();
            if (currentMediaInfo == null) {
                binding.downloadingLayout.setVisibility(View.GONE);
                return;
            }

            binding.downloadingLayout.setVisibility(View.VISIBLE);
            // The title joins the head's chapter name with the queue length, so three queued
            // videos show 3 as the count.
            binding.tvDownloadingTitle.setText(String.format("%s…共%d个", currentMediaInfo.getChapterName(), downloadList.size()));
            binding.downloadingProgress.setProgress(currentMediaInfo.getProgress());
            // Downloaded bytes are estimated as size times percent over 100, multiplying first so
            // integer division keeps the percent: size 200000000 at progress 35 gives 70000000,
            // whereas 35 / 100 alone would be 0.
            binding.tvDownloadedSize.setText(Formatter.formatFileSize(getContext(), currentMediaInfo.getSize() * currentMediaInfo.getProgress() / 100));
            binding.tvDownloadingStatus.setText(getStatusString(currentMediaInfo.getStatus()));
        }
    }

    /**
     * Refreshes only the count in the title; with no cached head media it falls back to the full
     * redraw.
     */
    public void updateDownloadingCount() {
        if (currentMediaInfo == null) {
            updateDownloadingLayout();
            return;
        }
        binding.tvDownloadingTitle.setText(String.format("%s…共%d个", currentMediaInfo.getChapterName(), downloadList.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHECK_DOWNLOADED_COURSE && resultCode == RESULT_OK) {
            DownloadManager.getInstance().getCourseList();
            // Redraws the list after the detail screen reports a deletion with RESULT_OK.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a download status to its label; Idle and Prepare share one label, and any status
     * without a case gives an empty string.
     */
    private String getStatusString(AliyunDownloadMediaInfo.Status status) {
        String tips = "";
        switch (status) {
            case Idle:
            case Prepare:
                tips = "准备下载";
                break;
            case Wait:
                tips = "等待下载";
                break;
            case Start:
                tips = "正在下载";
                break;
            case Stop:
                tips = "下载暂停";
                break;
            case Error:
                tips = "下载失败";
                break;
            case File:
                tips = "处理文件";
                break;
            case Delete:
                tips = "文件已删除";
                break;
            default:
                break;
        }
        return tips;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the singleton from calling back into this activity's binding after
        // destruction; nulling the fields makes the checks skip a second removal.
        if (downloadedUpdateListener != null) {
            DownloadManager.getInstance().removeDownloadedCourseUpdateListener();
            downloadedUpdateListener = null;
        }

        if (downloadingUpdateListener != null) {
            DownloadManager.getInstance().removeDownloadingVideoListUpdateListener(downloadingUpdateListener);
            downloadingUpdateListener = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a tablet, rotation switches between the grid and the list.
        if (Utils.isPad(getContext())) {
            setLayoutManager(newConfig);
        }
    }

    private void setLayoutManager(Configuration mConfiguration) {
        // Landscape gets a two-column grid, portrait a single-column list.
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        // Reattaching the same adapter makes the RecyclerView bind its rows again under the new
        // layout manager; false keeps the existing views instead of removing and recycling them.
        if (adapter != null) {
            binding.recyclerView.swapAdapter(adapter, false);
        }
    }
}
