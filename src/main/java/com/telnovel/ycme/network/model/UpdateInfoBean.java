/*
 * Holds a version code, a download URL and a force flag read as a boolean.
 */
package com.telnovel.ycme.network.model;

/**
 * 版本更新信息：最新版本号、安装包地址、是否强制更新（forceUpdateTag 为 1）
 */
public class UpdateInfoBean {

    private int versionCode;
    private String downloadUrl;
    private int forceUpdateTag;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        // Only a tag of exactly 1 yields true; 0, 2 or -1 all yield false.
        return forceUpdateTag == 1;
    }
}
