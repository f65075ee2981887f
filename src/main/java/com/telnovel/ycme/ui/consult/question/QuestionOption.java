/*
 * Holds one answer choice. Its text is fixed at construction, while the selected and right-answer
 * flags both start false and change only through their setters.
 */
package com.telnovel.ycme.ui.consult.question;

/**
 * 题目的一个选项及其选中、正确状态
 */
public class QuestionOption {

    private final String content;
    private boolean isSelected;
    private boolean isRightAnswer;

    public QuestionOption(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRightAnswer() {
        return isRightAnswer;
    }

    public void setRightAnswer(boolean rightAnswer) {
        isRightAnswer = rightAnswer;
    }
}
