/*
 * Option and button behaviour for a question page in practice mode, driven by the question's
 * answerMode. Mode 2 accepts taps, and mode 1 reveals right answers and the analysis. A
 * single-choice tap reveals the result at once. Multiple choice stays in mode 2 until the learner
 * presses the analysis button. changeItemAnswerMode flips the mode and asks the outer adapter to
 * rebind that question with a "show_analysis" payload.
 */
package com.quavonex.edu.questionbank.answer.practice;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class SingleChoicePracticeProvider extends SingleChoiceProvider {

    @Override
    protected void displayOption(QuestionOptionsAdapter adapter, List<QuestionOption> options, QuestionBean question) {
        // Right answers are shown only once the question is in mode 1, so a page rebound after
        // revealing keeps its coloured options.
        adapter.setShowRightAnswer(question.getAnswerMode() == 1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps are ignored unless the question is in mode 2; once changeItemAnswerMode sets
            // mode 1, the options are locked.
            if (question.getAnswerMode() == 2) {
                //答题模式，选择答案
                EventUtils.postEvent("event_question_option_clicked");
                if (question.isSingleChoice()) {
                    // A single-choice tap reveals right and wrong immediately, and then
                    // changeItemAnswerMode switches the page to its analysis state.
                    adapter.setShowRightAnswer(true);
                    //单选
                    options.get(position).setSelected(true);
                    question.addAnswer(position + "");
                    adapter.notifyDataSetChanged();
                    changeItemAnswerMode(question);
                } else {
                    //多选
                    if (options.get(position).isSelected()) {
                        options.get(position).setSelected(false);
                        question.removeAnswer(position + "");
                    } else {
                        options.get(position).setSelected(true);
                        question.addAnswer(position + "");
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {
        // The analysis button shows only for a multiple-choice question that is still in mode 2;
        // single choice reveals on tap instead.
        helper.setVisible(R.id.btnShowAnalysis, item.getAnswerMode() == 2 && item.isMultiChoice()).setText(R.id.btnShowAnalysis, "查看解析");
        helper.getView(R.id.btnShowAnalysis).setOnClickListener(view -> {
            changeItemAnswerMode(item);
        });

        helper.setText(R.id.btnConsult, "咨询老师");

        String nextBtnText = helper.getAdapterPosition() == getItemCount() - 1 ? "交卷" : "下一题";
        helper.setText(R.id.btnNextOrSubmit, nextBtnText);
    }

    /**
     * Sets mode 1 and, if this provider is attached to an adapter, rebinds the question's position
     * with the "show_analysis" payload. Without an adapter, only the mode changes.
     */
    public void changeItemAnswerMode(QuestionBean item) {
        item.setAnswerMode(1);
        if (getAdapter() != null) {
            BaseQuickAdapter qAdapter = getAdapter();
            qAdapter.notifyItemChanged(qAdapter.getItemPosition(item), "show_analysis");
        }
    }

    @Override
    protected void displayAnalysis(BaseViewHolder helper, QuestionBean item) {
        boolean showAnalysis = true;
        // The analysis area is visible only in mode 1; in any other mode it is gone.
        if (item.getAnswerMode() != 1) {
            showAnalysis = false;
        }
        helper.setGone(R.id.analysisLayout, !showAnalysis);
        if (showAnalysis) {
            // Both answer lists go through numberToTag, which receives the stored option
            // positions.
            helper.setText(R.id.tvCorrectAnswer, numberToTag(item.getCorrectAnswer())).setText(R.id.tvMyAnswer, numberToTag(item.getMyAnswer()));
            TextView analysisView = helper.getView(R.id.tvAnalysis);
            RichText.from(item.getAnalysis()).into(analysisView);
        }
    }

}
