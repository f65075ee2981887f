/*
 * Binds each in-progress download row, showing cover, course and lesson names, downloaded and
 * total size, a status label and a progress bar. A check box is shown only when manage mode is on.
 */
package com.quavonex.common.ui.download.downloading;

import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class DownloadingAdapter extends BaseQuickAdapter<DownloadingVideo, BaseViewHolder> {

    private boolean isCheckBoxVisible = false;

    public DownloadingAdapter(List<DownloadingVideo> data) {
        super(R.layout.item_downloading_video, data);
    }

    /**
     * Redraws every row, because the check box's visibility is applied only while rows are being
     * bound.
     */
    public void setCheckBoxVisible(boolean checked) {
        isCheckBoxVisible = checked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadingVideo item) {
        CheckBox cb = holder.getView(R.id.item_downloading_video_cb);
        // Always set from the model, so recycled rows never keep a previous row's tick.
        cb.setChecked(item.isChecked());

        GlideManager.showCourseCover(getContext(), item.getCourseCover(), (ImageView) holder.getView(R.id.item_downloading_video_cover));
        holder.setText(R.id.item_downloading_video_course_name, item.getCourseName())
                .setGone(R.id.item_downloading_video_cb, !isCheckBoxVisible)
                .setText(R.id.item_downloading_video_section_name, item.getVideoName())
                .setText(R.id.item_downloading_video_size, String.format("%s/%s", Formatter.formatFileSize(getContext(),item.getDownloadedSize()), Formatter.formatFileSize(getContext(),item.getVideoSize())))
                .setText(R.id.item_downloading_video_status, item.getStatus());

        ProgressBar pb = holder.getView(R.id.item_downloading_video_progress);
        // The bar receives the download's progress percentage unchanged.
        pb.setProgress(item.getProgress());
    }
}
