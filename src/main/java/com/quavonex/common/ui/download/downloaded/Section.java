/*
 * A leaf node in the downloaded-course tree that carries one downloaded video's media info and two
 * independent flags, so a row can be playing and ticked at the same time.
 */
package com.quavonex.common.ui.download.downloaded;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 已下载课程的节（子节点）：selected 为正在播放，checked 为管理模式下勾选
 */
public class Section extends BaseNode {

    private AliyunDownloadMediaInfo mediaInfo;
    private boolean isSelected;
    private boolean isChecked;

    public AliyunDownloadMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returning null tells the node adapter that this section has no children, which keeps it a
     * leaf that never expands.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
