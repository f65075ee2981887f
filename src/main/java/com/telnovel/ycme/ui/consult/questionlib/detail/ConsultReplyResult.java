/*
 * Wraps one page of replies from the JSON records array; the list is null when that key is
 * missing.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultReplyResult {

    @SerializedName("records")
    private List<ConsultReply> replyList;

    public List<ConsultReply> getReplyList() {
        return replyList;
    }
}
