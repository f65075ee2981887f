/*
 * Carries one video id together with the temporary access key id, key secret and security token
 * that the player needs, plus the resume position; the fields are only read, through getters.
 */
package com.quavonex.common.bean;

/**
 * 点播视频的 STS 播放凭证，progress 为上次播放到的位置（秒）
 */
public class CourseVideoParams {

    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private double progress;

    public String getVid() {
        return vid;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public double getProgress() {
        return progress;
    }
}
