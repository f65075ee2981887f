/*
 * Read-only holder of a video id and the access key id, secret and token that go with it; nothing
 * here checks them.
 */
package com.quavonex.common.ui.player;

/**
 * 按 vid 取得的 STS 播放凭证
 */
public class VideoPlayParam {

    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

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
}
