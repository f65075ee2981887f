/*
 * Gson model for the invite poster response: each field is filled from the JSON key in its
 * SerializedName, and each getter returns an empty string instead of null, so the invite screen
 * can show and copy values without null checks.
 */
package com.quavonex.promotion.ui;

import com.google.gson.annotations.SerializedName;

public class PosterInfo {
    @SerializedName("promotionPoster")
    private String posterUrl;
    @SerializedName("profilePath")
    private String avatar;
    @SerializedName("name")
    private String nickname;
    @SerializedName("identificationCode")
    private String inviteCode;
    @SerializedName("url")
    private String inviteLink;

    /**
     * Getters are package-private, so only classes in this package can read the values; setters
     * are public.
     */
    String getPosterUrl() {
        return posterUrl == null ? "" : posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    String getInviteLink() {
        return inviteLink == null ? "" : inviteLink;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }
}
