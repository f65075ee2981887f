/*
 * Serializable Gson model holding a media cover URL (read from the "coverURL" key), a video id and
 * a play auth token; getAuth packages the id and token into an Aliyun VidAuth for the player.
 */
package com.quavonex.edu.questionbank.network.model;

import com.aliyun.player.source.VidAuth;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionMediaParams implements Serializable {

    @SerializedName("coverURL")
    private String cover;
    private String vid;
    private String playAuth;

    public String getCover() {
        return cover;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    /**
     * Builds a new VidAuth on every call from the current vid and playAuth, passing them on as
     * they are, even when null.
     */
    public VidAuth getAuth() {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        return vidAuth;
    }
}
