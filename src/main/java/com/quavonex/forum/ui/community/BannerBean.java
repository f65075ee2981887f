package com.quavonex.forum.ui.community;

/**
 * 社区轮播图：type 1 课程（liveTag 为 1 时是直播课），2 套餐课程，其他打开 webUrl
 */
public class BannerBean {

    private String imageUrl;
    private int type;
    private int businessId;
    private String name;
    private int liveTag;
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

    public boolean isLive() {
        return liveTag == 1;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
