/*
 * Top-level home reply with read-only getters. The lists are returned as they were parsed, with no
 * empty default, so they are null when their keys are absent.
 */
package com.telnovel.ycme.ui.home;

import java.util.List;

/**
 * 首页数据：轮播图、栏目列表和礼包入口图片
 */
public class HomeDataBean {

    private List<BannerBean> bannerList;
    private List<HomeSectionBean> sectionList;
    private String giftPackImage;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<HomeSectionBean> getSectionList() {
        return sectionList;
    }

    public String getGiftPackImage() {
        return giftPackImage;
    }
}
