// Stand-in for the Aliyun player SDK (not served here): what a prepared player knows of its media.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final String title;
    private final int duration;

    public MediaInfo(String title, int duration) {
        this.title = title;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    /** in ms */
    public int getDuration() {
        return duration;
    }
}
