/*
 * Wraps the question entries read from the JSON records array; the list is null when that key is
 * missing.
 */
package com.telnovel.ycme.ui.consult.questionlib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionLibResult {

    @SerializedName("records")
    private List<QuestionItem> list;

    public List<QuestionItem> getList() {
        return list;
    }
}
