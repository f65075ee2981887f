/*
 * Plain holder that pairs a quality level's display name with the address to play at that level;
 * both fields stay null until set.
 */
package com.quavonex.common.view.living;

/**
 * 直播清晰度：名称及对应的播放地址
 */
public class Quality {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
