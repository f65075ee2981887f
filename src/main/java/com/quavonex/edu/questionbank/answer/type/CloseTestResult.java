/*
 * Gson-mapped response: the JSON "records" array fills the QuestionBean list, which stays null if
 * the field is absent.
 */
package com.quavonex.edu.questionbank.answer.type;

import com.google.gson.annotations.SerializedName;
import com.quavonex.edu.questionbank.answer.QuestionBean;

import java.util.List;

public class CloseTestResult {
    @SerializedName("records")
    private List<QuestionBean> list;

    public List<QuestionBean> getList() {
        return list;
    }
}
