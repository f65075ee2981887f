/*
 * Holds one question as parsed from JSON through the Gson field names, together with the learner's
 * answer state that the answering screens change as options are tapped. The providers store picks
 * in myAnswer as option positions written as strings, using addAnswer, changeAnswer and
 * removeAnswer. getAnswerResult compares those picks with correctAnswer by plain string equality.
 * Media getters report a stem or analysis video only when its info carries a non-empty vid.
 */
package com.quavonex.edu.questionbank.answer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quavonex.edu.questionbank.network.model.QuestionMediaParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionBean implements Serializable {
    private int id;
    private int questionType;
    private String questionTypeName;     //题型名称
    @SerializedName("stem")
    private String subStem;              //题干
    /**
     * The JSON key "content" fills questionStem, which getQuestionStem returns, while the key
     * "stem" fills subStem.
     */
    @SerializedName("content")
    private String questionStem;         //题干
    @SerializedName("option")
    private List<String> questionOptions; //选项
    /**
     * Null until the first pick arrives from JSON or from addAnswer or changeAnswer; entries are
     * option positions as strings, for example "0" for the first option.
     */
    @SerializedName("userAnswer")
    private List<String> myAnswer;        //我的答案
    @SerializedName("standardAnswer")
    private List<String> correctAnswer;   //标准答案
    private String analysis;  //解析
    /**
     * A value of 1 means collected, as isCollected tests; any other value counts as not collected.
     */
    @SerializedName("isCollect")
    private int collectedTag;   //收藏标签
    private int answerMode;

    /**
     * Starts false on a new object and changes only through setShowAnalysis.
     */
    private boolean showAnalysis = false;

    private MediaInfo contentMediaVo;
    private QuestionMediaParams stemMediaParams;
    private QuestionMediaParams analysisMediaParams;
    private MediaInfo analysisMediaVo;

    @SerializedName("previousQuestionNamber")
    private String realQuestionNumber;
    private double score;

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
        // Null becomes "" so callers can render the stem without a null check; getAnalysis and
        // getRealQuestionNumber do the same.
        return questionStem == null ? "" : questionStem;
    }

    public String getSubStem(){
        return subStem;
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

    public boolean isSingleChoice() {
        return this.questionType == 1;
    }

    public boolean isMultiChoice() {
        return this.questionType == 2;
    }

    public boolean hasAnswer() {
        return myAnswer != null && !myAnswer.isEmpty();
    }

    /**
     * Creates the list on first use and appends without a duplicate check, so tapping the same
     * option twice stores it twice.
     */
    public void addAnswer(String option) {
        if (myAnswer == null) {
            myAnswer = new ArrayList<>();
        }
        myAnswer.add(option);
    }

    /**
     * Replaces every earlier pick with this one, which is the single-choice behaviour the exam
     * provider relies on.
     */
    public void changeAnswer(String option) {
        if (myAnswer == null) {
            myAnswer = new ArrayList<>();
        }
        myAnswer.clear();
        myAnswer.add(option);
    }

    /**
     * Does nothing when no answer exists yet; otherwise List.remove takes out only the first equal
     * entry.
     */
    public void removeAnswer(String option) {
        if (myAnswer == null) {
            return;
        }
        myAnswer.remove(option);
    }

    /**
     * Returns 0 for no answer, 1 for wrong, 2 for a partial pick and 3 for correct. The empty
     * check runs first, so myAnswer is non-null in every later step.
     */
    public int getAnswerResult() {
        if (isAnswerEmpty()) {
            //空答案
            return 0;
        }

        if (correctAnswer == null) {
            //错答案
            return 1;
        }

        // Picking more options than the standard answer has is always wrong, whatever they are.
        if (myAnswer.size() > correctAnswer.size()) {
            //错答案
            return 1;
        }

        // Same size: correct only when every standard item appears among the picks. With standard
        // ["0","2"], the picks ["2","0"] give 3, while ["0","1"] give 1 because "2" is missing.
        if (myAnswer.size() == correctAnswer.size()) {
            for (String item : correctAnswer) {
                if (!myAnswer.contains(item)) {
                    return 1;
                }
            }
            //对答案
            return 3;
        }

        // Fewer picks: all of them must be standard items for a partial result. With standard
        // ["0","2"], the pick ["0"] gives 2 and ["1"] gives 1.
        for (String itemAnswer : myAnswer) {
            if (!correctAnswer.contains(itemAnswer)) {
                //错答案
                return 1;
            }
        }

        //半对半错
        return 2;
    }

    /**
     * 没有答案（为空），未作答
     */
    private boolean isAnswerEmpty() {
        return myAnswer == null || myAnswer.isEmpty();
    }

    public boolean isCollected() {
        return collectedTag == 1;
    }

    public MediaInfo getStemMediaInfo() {
        return contentMediaVo;
    }

    public boolean hasStemMedia() {
        // Counts as stem media only when the info object exists and its vid is non-empty;
        // hasAnalysisMedia applies the same test to the analysis info.
        return contentMediaVo != null && !TextUtils.isEmpty(contentMediaVo.getVid());
    }

    public void setStemMediaParams(QuestionMediaParams stemMediaParams) {
        this.stemMediaParams = stemMediaParams;
    }

    public QuestionMediaParams getStemMediaParams() {
        return this.stemMediaParams;
    }

    public MediaInfo getAnalysisMediaInfo() {
        return analysisMediaVo;
    }

    public QuestionMediaParams getAnalysisMediaParams() {
        return this.analysisMediaParams;
    }

    public void setAnalysisMediaParams(QuestionMediaParams analysisMediaParams) {
        this.analysisMediaParams = analysisMediaParams;
    }

    public boolean hasAnalysisMedia() {
        return analysisMediaVo != null && !TextUtils.isEmpty(analysisMediaVo.getVid());
    }

    public boolean isShowAnalysis() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    public String getRealQuestionNumber() {
        return realQuestionNumber == null ? "" : realQuestionNumber;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
