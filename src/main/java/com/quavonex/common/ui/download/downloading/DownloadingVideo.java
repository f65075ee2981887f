/*
 * Wraps one download task with a check flag for manage mode and derives the row's display values
 * from it: cover, names, sizes and a status label. Every getter reads the wrapped media, so it
 * must be set before the row is bound.
 */
package com.quavonex.common.ui.download.downloading;

import android.text.TextUtils;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

public class DownloadingVideo {

    private boolean isChecked;

    private AliyunDownloadMediaInfo media;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public AliyunDownloadMediaInfo getMedia() {
        return media;
    }

    public void setMedia(AliyunDownloadMediaInfo media) {
        this.media = media;
    }

    public String getCourseName() {
        return media.getCourseName();
    }

    public String getCourseCover() {
        // Prefers the course cover, falls back to the video cover, and returns an empty string
        // when both are empty.
        if (!TextUtils.isEmpty(media.getCourseCover())) return media.getCourseCover();
        if (!TextUtils.isEmpty(media.getCoverUrl())) return media.getCoverUrl();
        return "";
    }

    public String getVideoName() {
        return media.getTitle();
    }

    public int getProgress() {
        return media.getProgress();
    }

    public long getDownloadedSize() {
        // Estimates the bytes done from the progress percentage: at 40% of 50,000,000 bytes this
        // gives 20,000,000. Multiplying before dividing keeps small percentages from rounding to
        // zero.
        return (media.getProgress() * media.getSize()) / 100;
    }

    public long getVideoSize() {
        return media.getSize();
    }

    public String getStatus() {
        String status = "";

        // A status not listed in this switch gives an empty label.
        switch (media.getStatus()) {
            case Idle:
            case Prepare:
                status = "准备下载";
                break;
            case Start:
                status = "正在下载";
                break;
            case Stop:
                status = "下载暂停";
                break;
            case Wait:
                status = "等待下载";
                break;
            case File:
                status = "处理文件";
                break;
            case Complete:
                status = "下载完成";
                break;
            case Error:
                status = "下载失败";
                break;

            case Delete:
                status = "文件已删除";
                break;
        }
        return status;
    }
}
