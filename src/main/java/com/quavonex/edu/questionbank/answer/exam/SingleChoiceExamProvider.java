/*
 * Option and button behaviour for a question page in exam mode. It never reveals right answers or
 * analysis. Taps post a click event and then either replace the single pick or toggle one of
 * several picks on the QuestionBean. The bottom button reads as submit on the last page and as
 * next on the others.
 */
package com.quavonex.edu.questionbank.answer.exam;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;

import java.util.List;

public class SingleChoiceExamProvider extends SingleChoiceProvider {

    @Override
    protected void displayOption(QuestionOptionsAdapter adapter, List<QuestionOption> options, QuestionBean question) {
        // Turned off on every bind, so an exam page never shows correct or incorrect backgrounds.
        adapter.setShowRightAnswer(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            EventUtils.postEvent("event_question_option_clicked");
            // Single choice: every option is cleared, the tapped one is marked, and changeAnswer
            // keeps only its position. The whole list is redrawn because the old pick also
            // changes.
            if (question.isSingleChoice()) {
                //单选
                for (QuestionOption item : options) {
                    item.setSelected(false);
                }
                options.get(position).setSelected(true);
                question.changeAnswer(position + "");
                adapter.notifyDataSetChanged();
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
        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {
        helper.setVisible(R.id.btnShowAnalysis, false);

        helper.setText(R.id.btnConsult, "咨询老师");

        // The last position, getItemCount() - 1, gets "交卷" (submit); every other page gets "下一题"
        // (next).
        String nextBtnText = helper.getAdapterPosition() == getItemCount() - 1 ? "交卷" : "下一题";
        helper.setText(R.id.btnNextOrSubmit, nextBtnText);
    }

    @Override
    protected void displayAnalysis(BaseViewHolder helper, QuestionBean item) {
        // Exam pages always hide the analysis area.
        helper.setGone(R.id.analysisLayout, true);
    }

}
