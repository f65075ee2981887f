/*
 * Holds one advertisement record read from JSON by Gson. The SerializedName annotations map the
 * server's keys onto differently named fields. It is Serializable so it can travel in a Bundle.
 * Besides plain accessors it derives two flags: whether the ad should be shown and whether tapping
 * it leads anywhere.
 */
package com.telnovel.ycme.ui.home.ad;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Advertisement implements Serializable {
    /**
     * The dialog uses this as the value of the per-major ignore preference and in close reports.
     */
    private int id;
    //图片路径
    @SerializedName("picPathMobile")
    private String adImage;
    //外部链接
    @SerializedName("linkAddress")
    private String webUrl;
    //是否显示
    @SerializedName("isShow")
    private int showTag;
    //延迟显示时间
    @SerializedName("waitSeconds")
    private int delay;
    //显示时长
    @SerializedName("showSeconds")
    private int showDuration;
    //跳转标识（若该字段为0，为定向至直播间，若为2，定向点播听课，其中relateBizId是直播Id或点播Id）
    @SerializedName("relateBizType")
    private Integer jumpTag;
    //直播或点播id
    @SerializedName("relateBizId")
    private Integer jumpTargetId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getShowTag() {
        return showTag;
    }

    public void setShowTag(int showTag) {
        this.showTag = showTag;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public Integer getJumpTag() {
        return jumpTag;
    }

    public void setJumpTag(Integer jumpTag) {
        this.jumpTag = jumpTag;
    }

    public Integer getJumpTargetId() {
        return jumpTargetId;
    }

    public void setJumpTargetId(Integer jumpTargetId) {
        this.jumpTargetId = jumpTargetId;
    }

    /**
     * Only the exact value 1 counts as shown; 0, 2 or any other value gives false.
     */
    public boolean isShow() {
        return showTag == 1;
    }

    /**
     * A null jumpTag means no jump. For tag 0 only a non-empty webUrl matters, so tag 0 with url
     * "" gives false. Any other tag needs a non-null, positive target id, so tag 2 with id 0 gives
     * false.
     */
    public boolean hasJumpEvent() {
        if (jumpTag == null) {
            return false;
        }
        if (jumpTag == 0) {
            return !TextUtils.isEmpty(webUrl);
        }
        return jumpTargetId != null && jumpTargetId > 0;
    }
}
