/*
 * Draws the numbered grid of an answer card, one cell per question, whose color shows each
 * question's answer state. convert picks the text color and background from the item's answer
 * result and the answer mode given at construction. setCurrentIndex moves the highlight and
 * redraws only the old and new cells.
 */
package com.quavonex.edu.questionbank.answer;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;

import java.util.List;
import java.util.Locale;

public class AnswerCardAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Position of the highlighted cell; the highlight appears only while that question is
     * unanswered (result 0).
     */
    private int currentIndex = 0;
    private int answerMode;


    public AnswerCardAdapter(List<QuestionBean> data, int answerMode) {
        super(R.layout.item_answer_card, data);
        this.answerMode = answerMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionBean item) {
        // Cells are numbered from 1, so adapter position 0 shows "1".
        holder.setText(R.id.item_answer_card_number, String.format(Locale.CHINA, "%d", holder.getAdapterPosition() + 1));
        // White is the default for answered cells; unanswered cells override it below.
        holder.setTextColorRes(R.id.item_answer_card_number, R.color.white);

        // In mode 3 every answered question gets the same background, whatever its result.
        if (answerMode == 3) {
            if (item.getAnswerResult() == 0) {
                // 未答题
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                holder.setBackgroundResource(R.id.item_answer_card_number, holder.getAdapterPosition() == currentIndex
                        ? R.drawable.answer_card_current_bg
                        : R.drawable.answer_card_no_answer_bg);
            } else {
                // 此模式下不显示对错。
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_correct_bg);
            }
        } else {
            // Results 1 and 2 share the incorrect style; any value other than 0–3 leaves the
            // background as it was.
            switch (item.getAnswerResult()) {
                case 0:
                    // 未答题
                    holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                    holder.setBackgroundResource(R.id.item_answer_card_number, holder.getAdapterPosition() == currentIndex
                            ? R.drawable.answer_card_current_bg
                            : R.drawable.answer_card_no_answer_bg);
                    break;
                case 1:
                case 2:
                    // 答错
                    holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_incorrect_bg);
                    break;
                case 3:
                    // 答对
                    holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_correct_bg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Notifies both positions so the old cell loses the highlight and the new one gains it; moving
     * from 2 to 5 rebinds cells 2 and 5.
     */
    public void setCurrentIndex(int index) {
        int currentIndex = this.currentIndex;
        this.currentIndex = index;
        notifyItemChanged(currentIndex);
        notifyItemChanged(this.currentIndex);
    }
}
