/*
 * Read-only holder for one banner entry: getters return the stored fields unchanged, and playType
 * is reachable only through isLive.
 */
package com.quavonex.forum.ui.community;

/**
 * 社区轮播图：type 1 课程（playType 1 点播，2 直播），2 套餐课程，其他打开 webUrl
 */
public class BannerBean {

    private String imageUrl;
    private int type;
    private int businessId;
    private String name;
    private int playType;
    private String webUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    /**
     * Only playType 2 is live; the unset default 0 and any other value give false.
     */
    public boolean isLive() {
        return playType == 2;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
