/*
 * Renders each question of the result list as a numbered answer-card cell whose text color and
 * background follow the question's answer result code.
 */
package com.quavonex.edu.questionbank.result;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;

import java.util.List;
import java.util.Locale;

public class AnswerResultAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    AnswerResultAdapter(List<QuestionBean> data) {
        super(R.layout.item_answer_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        // The number is the adapter position plus one, so the first cell reads 1, and the text is
        // reset to white before the switch because holders are reused.
        holder.setText(R.id.item_answer_card_number, String.format(Locale.CHINA, "%d",
                holder.getAdapterPosition() + 1));
        holder.setTextColorRes(R.id.item_answer_card_number, R.color.white);
        // Code 0 gets primary-color text and the no-answer background, codes 1 and 2 share the
        // incorrect background, 3 uses the correct background, and any other value keeps white
        // text and sets no background.
        switch (item.getAnswerResult()) {
            default:
                break;
            case 0:
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                holder.setBackgroundResource(R.id.item_answer_card_number,
                        R.drawable.answer_card_no_answer_bg);
                break;
            case 1:
            case 2:
                holder.setBackgroundResource(R.id.item_answer_card_number,
                        R.drawable.answer_card_answer_incorrect_bg);
                break;
            case 3:
                holder.setBackgroundResource(R.id.item_answer_card_number,
                        R.drawable.answer_card_answer_correct_bg);
                break;
        }
    }
}
