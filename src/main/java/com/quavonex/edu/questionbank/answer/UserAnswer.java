/*
 * One submitted answer, pairing a question id with its answer strings. It has setters only, and
 * sendAnswers builds one for each question.
 */
package com.quavonex.edu.questionbank.answer;

import java.util.List;

/**
 * 提交的一道题的作答，以 JSON 数组放入 answerList
 */
public class UserAnswer {

    private int questionId;
    private List<String> userAnswer;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
