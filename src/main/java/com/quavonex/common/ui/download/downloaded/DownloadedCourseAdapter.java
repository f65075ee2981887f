/*
 * Binds a list of DownloadedCourse items to rows of the item_downloaded_course layout. The library
 * adapter calls convert once for each visible row, and convert fills in the title, a line with the
 * video count and total size, and the cover image.
 */
package com.quavonex.common.ui.download.downloaded;

import android.text.format.Formatter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

/**
 * One row per downloaded course: cover, title, number of downloaded videos and their total size.
 */
public class DownloadedCourseAdapter extends BaseQuickAdapter<DownloadedCourse, BaseViewHolder> {

    public DownloadedCourseAdapter(List<DownloadedCourse> data) {
        super(R.layout.item_downloaded_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedCourse item) {
        // The info line joins the section count with the total byte size. The platform formatter
        // first turns that size into readable units, so a raw byte count never reaches the screen.
        helper.setText(R.id.item_downloaded_course_title, item.getTitle())
                .setText(R.id.item_downloaded_course_info, String.format("已下载%d个视频  %s",
                        item.getSectionCount(), Formatter.formatFileSize(getContext(), item.getTotalSize())));
        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.item_downloaded_course_cover));
    }
}
