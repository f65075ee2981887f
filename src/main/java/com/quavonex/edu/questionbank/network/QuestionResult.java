/*
 * Wraps a list of QuestionBean; getList returns null until the field is filled.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.answer.QuestionBean;

import java.util.List;

public class QuestionResult {

    private List<QuestionBean> list;

    public List<QuestionBean> getList() {
        return list;
    }
}
