/*
 * Holds one advertisement entry, whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations. It is Serializable so it can travel in a fragment arguments Bundle.
 * isShow and hasJumpEvent read the raw codes so callers need not interpret them.
 */
package com.quavonex.common.ui.ad;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Advertisement implements Serializable {
    private int id;
    @SerializedName("picPathMobile")
    private String adImage;
    @SerializedName("linkAddress")
    private String webUrl;
    @SerializedName("isShow")
    private int showTag;
    @SerializedName("waitSeconds")
    private int delay;
    @SerializedName("showSeconds")
    private int showDuration;
    /**
     * Boxed so that a missing value stays null, which hasJumpEvent treats differently from 0.
     */
    @SerializedName("relateBizType")
    private Integer jumpTag;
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
     * Only the exact value 1 counts as shown; 0, 2 or any other value means hidden.
     */
    public boolean isShow() {
        return showTag == 1;
    }

    /**
     * With no jump tag there is no jump. Tag 0 is a web link and needs a non-empty URL. Any other
     * tag needs a target id of at least 0. For example, tag 2 with id 0 gives true, and tag 2 with
     * id -1 or null gives false.
     */
    public boolean hasJumpEvent() {
        if (jumpTag == null) {
            return false;
        }
        if (jumpTag == 0) {
            return !TextUtils.isEmpty(webUrl);
        }
       return jumpTargetId != null && jumpTargetId > -1;
    }
}
