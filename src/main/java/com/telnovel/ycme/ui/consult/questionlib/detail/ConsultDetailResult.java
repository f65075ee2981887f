/*
 * Bundles the parts of a consultation detail response under their own JSON keys: the main detail,
 * reward info, related questions and a page of replies.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail;

import com.telnovel.ycme.ui.consult.myconsult.detail.RelatedQuestion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultDetailResult {

    @SerializedName("consultTitleInfo")
    private ConsultDetail detail;

    @SerializedName("rewardInfos")
    private RewardInfo rewardInfo;

    @SerializedName("relatedConsultList")
    private List<RelatedQuestion> relatedQuestions;

    @SerializedName("page")
    private ConsultReplyResult replyResult;

    /**
     * Declared as Integer rather than int, so it stays null when the response omits selectCount
     * instead of defaulting to 0.
     */
    private Integer selectCount;

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public List<RelatedQuestion> getRelatedQuestions() {
        return relatedQuestions;
    }

    public ConsultReplyResult getReplyResult() {
        return replyResult;
    }

    public ConsultDetail getDetail() {
        return detail;
    }

    public Integer getSelectCount() {
        return selectCount;
    }

}
