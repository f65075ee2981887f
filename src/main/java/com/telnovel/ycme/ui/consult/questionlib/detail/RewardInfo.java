/*
 * Holds reward and correction results for a consultation and turns its 0/1 flags into fixed
 * two-way labels.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardInfo {

    @SerializedName("picPathList")
    private List<String> imageList;

    @SerializedName("isCorrect")
    private int correctedTag;

    @SerializedName("isReward")
    private int rewardedTag;

    public String getImage() {
        // Returns only the first image path. It returns an empty string when the list is null or
        // empty.
        if (imageList != null && !imageList.isEmpty())
            return imageList.get(0);
        return "";
    }

    public String getCorrectResult(){
        return correctedTag == 1 ? "是" : "否";
    }

    public String getRewardResult(){
        return rewardedTag == 1 ? "是" : "否";
    }
}
