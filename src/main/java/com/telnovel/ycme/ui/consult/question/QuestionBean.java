/*
 * Question model for the answering screen, filled from JSON whose keys partly differ from the
 * field names, and marked Serializable. The user's choices live in myAnswer. Single-choice
 * questions replace it through changeAnswer, while multi-choice questions grow and shrink it
 * through addAnswer and removeAnswer. getAnswerResult then grades myAnswer against correctAnswer
 * without regard to order and returns a numeric code.
 */
package com.telnovel.ycme.ui.consult.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 答题页面题目实体类
 */

public class QuestionBean implements Serializable {

  private int id;//题目id
  private int questionType;//题目类型 0多选 1单选
  private String questionTypeName;//题目类型名称
  @SerializedName("content")
  private String questionStem;//题干
  @SerializedName("option")
  private List<String> questionOptions;//选项

  @SerializedName("standardAnswer")
  private List<String> correctAnswer;//正确答案
  @SerializedName("userAnswer")
  private List<String> myAnswer;//我的答案

  private String analysis;//解析
  @SerializedName("isCollect")
  private int collectedTag;//题目收藏的标记 0未收藏 1收藏
  private int answerMode;//答题模式

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getQuestionType() {
    return questionType;
  }

  public void setQuestionType(int questionType) {
    this.questionType = questionType;
  }

  public String getQuestionTypeName() {
    return questionTypeName;
  }

  public void setQuestionTypeName(String questionTypeName) {
    this.questionTypeName = questionTypeName;
  }

  public String getQuestionStem() {
    // Returns "" instead of null so callers can bind the text directly.
    return questionStem == null ? "" : questionStem;
  }

  public void setQuestionStem(String questionStem) {
    this.questionStem = questionStem;
  }

  public List<String> getQuestionOptions() {
    return questionOptions;
  }

  public void setQuestionOptions(List<String> questionOptions) {
    this.questionOptions = questionOptions;
  }

  public String getAnalysis() {
    return analysis == null ? "" : analysis;
  }

  public void setAnalysis(String analysis) {
    this.analysis = analysis;
  }

  public List<String> getCorrectAnswer() {
    return correctAnswer;
  }

  public void setCorrectAnswer(List<String> correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  public List<String> getMyAnswer() {
    return myAnswer;
  }

  public void setMyAnswer(List<String> myAnswer) {
    this.myAnswer = myAnswer;
  }

  public int getCollectedTag() {
    return collectedTag;
  }

  public void setCollectedTag(int collectedTag) {
    this.collectedTag = collectedTag;
  }

  public int getAnswerMode() {
    return answerMode;
  }

  public void setAnswerMode(int answerMode) {
    this.answerMode = answerMode;
  }

  /**
   * 是不是单选题
   */
  public boolean isSingleChoice() {
    return questionType == 1;
  }

  /**
   * 是不是多选题
   */
  public boolean isMultiChoice() {
    return questionType == 0;
  }

  /**
   * 是否已选答案
   * @return true 已选  false 未选
   */
  public boolean hasAnswer() {
    return !(myAnswer == null || myAnswer.isEmpty());
  }

  /**
   * 多选添加答案
   */
  public void addAnswer(String option) {
    // Creates the list on first use; there is no duplicate check, so adding the same option twice
    // stores it twice.
    if (myAnswer == null) {
      myAnswer = new ArrayList<>();
    }
    myAnswer.add(option);
  }

  /**
   * 单选改变答案
   */
  public void changeAnswer(String option) {
    if (myAnswer == null) {
      myAnswer = new ArrayList<>();
    }
    // Clearing first keeps exactly one answer for a single-choice question.
    myAnswer.clear();
    myAnswer.add(option);
  }

  /**
   * 多选取消选择
   */
  public void removeAnswer(String option) {
    // With no answers yet there is nothing to remove.
    if (myAnswer == null) {
      return;
    }
    myAnswer.remove(option);
  }

  /**
   * 判断对错
   */
  public int getAnswerResult() {
    // Codes: 0 unanswered, 1 wrong, 2 partly right, 3 right. With correct answers [A,B,C]: [C,A,B]
    // gives 3, [A,B] gives 2, [A,D] gives 1, and [A,B,C,D] gives 1.
    if (isAnswerEmpty()) {
      return 0;
    }
    //我的答案长度超过了正确答案
    if (myAnswer.size() > correctAnswer.size()) {
      return 1;
    }
    //答案长度一样
    if (myAnswer.size() == correctAnswer.size()) {
      //循环答案比较是否一致
      for (String option : correctAnswer) {
        // At equal sizes, each correct option must appear in my answers, so order does not matter.
        if (!myAnswer.contains(option)) {
          return 1;
        }
      }
      return 3;
    }
    //答案短的情况只能是多选题 （单选的答案长度只可能是1，不可能比正确答案短）
    //不允许半对返回错误
    if (!allowHalfRight()) {
      return 1;
    }

    //答案短的情况下，我的答案中有一个做错则判错
    for (String option : myAnswer) {
      if (!correctAnswer.contains(option)) {
        return 1;
      }
    }
    //半对
    return 2;
  }

  private boolean isAnswerEmpty(){
    return myAnswer == null || myAnswer.isEmpty();
  }

  /**
   * 是否收藏
   */
  public boolean isCollected() {
    // A collectedTag of 1 means collected; any other value counts as not collected.
    return collectedTag == 1;
  }

  public boolean allowHalfRight() {
    return true;
  }
}
