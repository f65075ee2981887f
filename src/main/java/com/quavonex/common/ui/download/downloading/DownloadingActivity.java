/*
 * Lists in-progress downloads and lets the user pause, resume, retry or delete them. The activity,
 * its adapter and DownloadManager all work on the same list object from getDownloadingVideoList,
 * and the manager reports changes by index through a listener that triggers single-row redraws. A
 * manage toggle turns row taps into check-box selection and shows select-all and delete buttons.
 * The listener is registered in initRecyclerView and removed in onDestroy.
 */
package com.quavonex.common.ui.download.downloading;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.databinding.ActivityDownloadingBinding;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DownloadingActivity extends BaseActivity {

    private ActivityDownloadingBinding binding;
    private DownloadingAdapter adapter;
    /**
     * The same list instance the manager owns, so indexes in listener callbacks match adapter
     * positions.
     */
    private List<DownloadingVideo> list;

    /**
     * Tracks only the select-all button's state; unchecking one row clears it, but checking the
     * last row by hand does not set it.
     */
    private boolean allSelected = false;

    private DownloadManager downloadManager = DownloadManager.getInstance();
    private DownloadManager.DownloadingVideoListUpdateListener listener;

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = downloadManager.getDownloadingVideoList();
        binding = ActivityDownloadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();

        setListener();
    }

    private void initRecyclerView() {
        adapter = new DownloadingAdapter(list);
        binding.recyclerView.setAdapter(adapter);

        if (Utils.isPad(getContext())) {
            Configuration configuration = getResources().getConfiguration();
            setLayoutManager(configuration);
        }
        // Progress updates call notifyItemChanged often; with no animator, each change redraws the
        // row in place.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DownloadingVideo downloadingVideo = list.get(position);

            if (binding.cbManage.isChecked()) {
                downloadingVideo.setChecked(!downloadingVideo.isChecked());
                adapter.notifyItemChanged(position);

                if (!downloadingVideo.isChecked()) {
                    binding.btnSelectAll.setText("全选");
                    allSelected = false;
                }

                // Delete stays enabled while any row is checked; for example, unchecking one of
                // three checked rows keeps it on.
                boolean atLeastOneChecked = false;
                for (DownloadingVideo video : list) {
                    if (video.isChecked()) {
                        atLeastOneChecked = true;
                        break;
                    }
                }

                binding.btnDelete.setEnabled(atLeastOneChecked);
                return;
            }

            // Outside manage mode, a tap toggles the download: active or queued states stop, Stop
            // restarts, Error removes the entry, Complete does nothing and any other state stops.
            switch (downloadingVideo.getMedia().getStatus()) {
                case Idle:
                case Prepare:
                case Start:
                case Wait:
                    downloadManager.stopDownload(downloadingVideo.getMedia());
                    break;
                case Stop:
                    downloadManager.startDownload(downloadingVideo.getMedia());
                    break;
                case Complete:
                    break;
                case Error:
                    downloadManager.deleteDownloadingVideo(downloadingVideo);
                    break;
                default:
                    downloadManager.stopDownload(downloadingVideo.getMedia());
                    break;
            }
        });

        listener = new DownloadManager.DownloadingVideoListUpdateListener() {
            @Override
            public void onUpdate(int index) {
                adapter.notifyItemChanged(index);
            }

            @Override
            public void remove(int index) {
                adapter.notifyItemRemoved(index);
            }
        };

        downloadManager.addDownloadingVideoListUpdateListener(listener);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.cbManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.cbManage.setText(isChecked ? "完成" : "管理");

            adapter.setCheckBoxVisible(isChecked);

            binding.manageLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.controllerLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });

        binding.btnStartAll.setOnClickListener(v -> {
            downloadManager.startAll();
        });

        binding.btnStopAll.setOnClickListener(v -> {
            downloadManager.stopAll();
        });

        // Does nothing on an empty list; otherwise it checks or unchecks every row at once and
        // enables Delete only after checking all.
        binding.btnSelectAll.setOnClickListener(v -> {
            if (list.isEmpty()) return;

            for (DownloadingVideo video : list) {
                video.setChecked(!allSelected);
            }

            allSelected = !allSelected;

            adapter.notifyDataSetChanged();

            binding.btnSelectAll.setText(allSelected ? "取消全选" : "全选");

            binding.btnDelete.setEnabled(allSelected);
        });

        binding.btnDelete.setOnClickListener(v -> {
            // Iterates over a copy, because each delete may change the shared list while the loop
            // runs.
            List<DownloadingVideo> deleteList = new ArrayList<>(list);
            for (DownloadingVideo video : deleteList) {
                if (video.isChecked()) {
                    downloadManager.deleteDownloadingVideo(video);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops the manager from calling into this adapter after the activity is
        // gone.
        if (listener != null) {
            downloadManager.removeDownloadingVideoListUpdateListener(listener);
            listener = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout managers are only chosen on pads; on other devices none is set in this class.
        if (Utils.isPad(getContext())) setLayoutManager(newConfig);
    }

    private void setLayoutManager(Configuration newConfig) {
        // Landscape on a pad gives a two-column grid; any other orientation gives a single column.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }
}
