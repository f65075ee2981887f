/*
 * Gson model of app settings: a points cap, a default avatar read from the JSON key
 * defaultProfile, a points conversion ratio and an image URL.
 */
package com.quavonex.common.network.model;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * 积分使用上限
     */
    private double upperLimit;
    /**
     * 默认用户头像
     */
    @SerializedName("defaultProfile")
    private String defaultAvatar;
    /**
     * 积分换算比例
     */
    private double integralRatio;
    /**
     * 报班中心
     */
    private String packageImgUrl;

    public double getUpperLimit() {
        return upperLimit;
    }

    public String getDefaultAvatar() {
        // A missing avatar becomes an empty string, whereas packageImgUrl can return null.
        return defaultAvatar == null ? "" : defaultAvatar;
    }

    public double getIntegralRatio() {
        return integralRatio;
    }

    public String getPackageImgUrl() {
        return packageImgUrl;
    }
}
