/*
 * Gson-mapped result of a playback permission check: the "isPlay" flag grants access only when it
 * equals 1, plus a progress value.
 */
package com.quavonex.common.ui.download.downloaded.player;

import com.google.gson.annotations.SerializedName;

public class VideoAuthority {
    @SerializedName("isPlay")
    private int tag;

    private double progress;

    public boolean hasAuthority() {
        return tag == 1;
    }

    public double getProgress() {
        return progress;
    }
}
