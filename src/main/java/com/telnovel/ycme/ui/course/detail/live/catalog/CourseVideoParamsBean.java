/*
 * Holds the playback and chat parameters returned for one live course node, filled from JSON by
 * field names and Gson annotations. The adapter in this package reads the vid and the three STS
 * fields to build a download source. The int flags become booleans through isMuted, isBanned and
 * isLive, each true only when its flag is exactly 1. The play address stays encrypted in the
 * object and is decrypted on each read.
 */
package com.telnovel.ycme.ui.course.detail.live.catalog;

import com.google.gson.annotations.SerializedName;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.util.DESUtil;

import java.io.Serializable;
import java.util.List;

public class CourseVideoParamsBean implements Serializable {

    private double progress;
    private String playAddress;

    /**
     * Filled from the JSON key "easpd", so the Java name can be renamed freely but changing the
     * annotation breaks parsing.
     */
    @SerializedName("easpd")
    private String imPassword;
    private String chatRoomId;
    /**
     * Roster flags arrive as ints, and only 1 counts as set, so 0, 2 or a missing key all read as
     * false in isBanned and isMuted.
     */
    private int inBlackRoster;
    private int inSpeakForbidRoster;
    private List<StickyMessage> liveNews;
    private String simulationMessage;

    private String playauth;
    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    /**
     * Bound to the JSON key "liveId", not "nodeId". Like imPassword and simulationMessage, it has
     * no setter here.
     */
    @SerializedName("liveId")
    private int nodeId;
    private int sceneType;
    private int liveStatus;//1-直播中
    private String realLiveTime;

    public String getImPassword() {
        return imPassword;
    }

    public String getSimulationMessage() {
        return simulationMessage;
    }


    public int getNodeId() {
        return nodeId;
    }

    // The play address is delivered DES-encrypted
    public String getPlayAddress() {
        if (playAddress == null) {
            return "";
        }
        return DESUtil.decrypt(playAddress);
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getInBlackRoster() {
        return inBlackRoster;
    }

    public void setInBlackRoster(int inBlackRoster) {
        this.inBlackRoster = inBlackRoster;
    }

    public int getInSpeakForbidRoster() {
        return inSpeakForbidRoster;
    }

    public void setInSpeakForbidRoster(int inSpeakForbidRoster) {
        this.inSpeakForbidRoster = inSpeakForbidRoster;
    }

    public List<StickyMessage> getLiveNews() {
        return liveNews;
    }

    public void setLiveNews(List<StickyMessage> liveNews) {
        this.liveNews = liveNews;
    }


    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getPlayauth() {
        return playauth;
    }

    public void setPlayauth(String playauth) {
        this.playauth = playauth;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getRealLiveTime() {
        return realLiveTime;
    }

    public void setRealLiveTime(String realLiveTime) {
        this.realLiveTime = realLiveTime;
    }

    public boolean isMuted() {
        return inSpeakForbidRoster == 1;
    }

    public boolean isBanned() {
        return inBlackRoster == 1;
    }

    public boolean isLive() {
        return liveStatus == 1;
    }


}
