/*
 * Gson maps the newest question and the list of question categories onto this object. A key
 * missing from the JSON leaves the matching field null.
 */
package com.telnovel.ycme.ui.consult;

import com.telnovel.ycme.ui.consult.questionlib.QuestionItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultData {

    @SerializedName("newestQuestion")
    private QuestionItem question;
    @SerializedName("questionTypeList")
    private List<ConsultItem> list;

    public List<ConsultItem> getList() {
        return list;
    }

    public QuestionItem getQuestion() {
        return question;
    }
}
