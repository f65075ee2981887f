/*
 * Collects one downloaded course's id, title and cover with the media infos of its finished
 * videos. The list keeps add order and is shared with callers through getList, so changes made
 * through it show in the count and the total size.
 */
package com.quavonex.common.ui.download.downloaded;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门已下载的课程及其已下载完成的视频
 */
public class DownloadedCourse {

    private int id;
    private String title;
    private String cover;
    private final List<AliyunDownloadMediaInfo> list = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<AliyunDownloadMediaInfo> getList() {
        return list;
    }

    public void addInfo(AliyunDownloadMediaInfo info) {
        list.add(info);
    }

    public void removeInfo(AliyunDownloadMediaInfo info) {
        // Removes the first entry equal to info; if there is none, nothing changes.
        list.remove(info);
    }

    /**
     * Counts list entries, so a course with three finished videos reports three sections.
     */
    public int getSectionCount() {
        return list.size();
    }

    /**
     * 所有视频的大小之和（字节）
     */
    public long getTotalSize() {
        // Summed in a long, so 2,000,000,000 plus 1,500,000,000 bytes gives 3,500,000,000 rather
        // than wrapping; an empty list gives 0.
        long size = 0;
        for (AliyunDownloadMediaInfo info : list) {
            size += info.getSize();
        }
        return size;
    }
}
