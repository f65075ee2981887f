/*
 * Renders a question for wrong-question redo, where each question moves from answering to
 * revealed. A question's answer mode of 1 means revealed: option clicks are ignored, correct
 * answers are highlighted and the analysis block is shown. A single-choice click reveals the
 * question at once through changeItemAnswerMode. A multi-choice click only toggles the selection
 * and the stored answer, so the row stays in answering mode.
 */
package com.quavonex.edu.questionbank.answer.wrong;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class WrongQuestionRedoProvider extends SingleChoiceProvider {

    @Override
    protected void displayOption(QuestionOptionsAdapter adapter, List<QuestionOption> options, QuestionBean question) {
        // Reapplied on every bind, so a recycled view highlights correct answers only for revealed
        // questions.
        adapter.setShowRightAnswer(question.getAnswerMode() == 1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Once revealed, the question is locked against further selection.
            if (question.getAnswerMode() == 1) return;
            //发送用户选择或取消选择
            EventUtils.postEvent("event_question_option_clicked");

            if (question.isSingleChoice()) {
                //单选直接显示答案和解析
                adapter.setShowRightAnswer(true);
                options.get(position).setSelected(true);
                // Answers are stored as the option index in string form; tapping the third option
                // adds "2".
                question.addAnswer(position + "");
                adapter.notifyDataSetChanged();
                // Sets mode 1 and rebinds the whole item, so displayAnalysis then shows the
                // analysis block.
                changeItemAnswerMode(question);
            } else {
                // A second tap on an already selected index deselects it and removes that index
                // from the answer.
                if (options.get(position).isSelected()) {
                    options.get(position).setSelected(false);
                    question.removeAnswer(position + "");
                } else {
                    options.get(position).setSelected(true);
                    question.addAnswer(position + "");
                }
                // Only this option row is redrawn, and the question stays unrevealed.
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder holder, QuestionBean question) {
        holder.setText(R.id.btnShowAnalysis, "查看解析");
        holder.setVisible(R.id.btnShowAnalysis, false);
        holder.getView(R.id.btnShowAnalysis).setOnClickListener(v -> changeItemAnswerMode(question));
        holder.setText(R.id.btnConsult, "咨询老师");
        // The item at position getItemCount() - 1 gets the submit label; every other item gets the
        // next label.
        holder.setText(R.id.btnNextOrSubmit, holder.getAdapterPosition() == getItemCount() - 1 ? "交卷" : "下一题");
    }

    /**
     * Marks the question revealed and rebinds its row, which drives both the option lock and the
     * analysis visibility.
     */
    private void changeItemAnswerMode(QuestionBean question) {
        question.setAnswerMode(1);
        // getAdapter can be null, and in that case the mode is still set but no row is redrawn.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getAdapter().getItemPosition(question));
        }
    }

    @Override
    protected void displayAnalysis(BaseViewHolder holder, QuestionBean question) {
        // The analysis block uses the same mode-1 flag as the option lock, so both switch
        // together.
        boolean show = question.getAnswerMode() == 1;
        holder.setGone(R.id.analysisLayout, !show);

        if (show) {
            holder.setText(R.id.tvCorrectAnswer, numberToTag(question.getCorrectAnswer()))
                    .setText(R.id.tvMyAnswer, numberToTag(question.getMyAnswer()));
            TextView text = holder.getView(R.id.tvAnalysis);
            RichText.from(question.getAnalysis()).into(text);
        }
    }
}
