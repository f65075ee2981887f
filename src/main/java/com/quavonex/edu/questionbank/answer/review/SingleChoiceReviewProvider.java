/*
 * Review-mode variant of the single-choice item provider. The inherited convert still binds the
 * stem, media and options, then calls the three hooks overridden here. They highlight correct
 * answers, make option taps do nothing, set up the buttons, and show the analysis right away.
 */
package com.quavonex.edu.questionbank.answer.review;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class SingleChoiceReviewProvider extends SingleChoiceProvider {

    @Override
    public void convert(BaseViewHolder helper, QuestionBean item) {
        super.convert(helper, item);
    }

    @Override
    protected void displayOption(QuestionOptionsAdapter adapter,final List<QuestionOption> optionList, final QuestionBean item) {
        // Options render with their right answers shown, and the empty listener makes every tap on
        // an option do nothing.
        adapter.setShowRightAnswer(true);
        // options are read-only in review mode
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {
        helper.setVisible(R.id.btnShowAnalysis,false);
        helper.setText(R.id.btnConsult,"咨询老师");
        // Next is shown on every item but the last. With 5 items, position 3 gives 3 < 4, so it is
        // shown; position 4 gives 4 < 4, so it is hidden.
        helper.setText(R.id.btnNextOrSubmit,"下一题").setVisible(R.id.btnNextOrSubmit,helper.getAdapterPosition()<getItemCount()-1);
    }

    @Override
    protected void displayAnalysis(BaseViewHolder helper, QuestionBean item) {
        helper.setGone(R.id.analysisLayout,false);
        // numberToTag turns each stored index list into option letters. A null or empty list gives
        // the not-answered label instead.
        helper.setText(R.id.tvCorrectAnswer,numberToTag(item.getCorrectAnswer()))
                .setText(R.id.tvMyAnswer,numberToTag(item.getMyAnswer()));

        RichText.from(item.getAnalysis()).into((TextView) helper.getView(R.id.tvAnalysis));
    }
}
