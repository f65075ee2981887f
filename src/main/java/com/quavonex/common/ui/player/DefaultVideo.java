/*
 * Read-only description of a course's default section that turns its stored params into values a
 * player can use.
 */
package com.quavonex.common.ui.player;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.bean.CourseVideoParams;

/**
 * 课程默认播放的小节（首个试看小节）及其播放凭证
 */
public class DefaultVideo {

    private int sectionId;
    private String cover;
    //是否免费试看：1是
    private int freeTag;
    private CourseVideoParams params;

    public int getSectionId() {
        return sectionId;
    }

    public String getCover() {
        return cover;
    }

    public boolean isFree() {
        return freeTag == 1;
    }

    /**
     * Without params the progress reads as 0.
     */
    public double getProgress() {
        return params == null ? 0 : params.getProgress();
    }

    /**
     * Builds a new VidSts on every call. Without params it stays empty; otherwise the region comes
     * from the shared player config rather than from this object.
     */
    public VidSts getVidSts() {
        VidSts vidSts = new VidSts();
        if (params != null) {
            vidSts.setVid(params.getVid());
            vidSts.setRegion(GlobalPlayerConfig.mRegion);
            vidSts.setAccessKeyId(params.getAccessKeyId());
            vidSts.setAccessKeySecret(params.getAccessKeySecret());
            vidSts.setSecurityToken(params.getSecurityToken());
        }
        return vidSts;
    }
}
