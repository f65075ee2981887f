/*
 * Binds each QuestionOption to an option row. Each row gets a background that reflects selection
 * and, when showRightAnswer is on, whether the option is right. It also gets text scaled by
 * QuestionFontSize.totalDelta, HTML content with images, and a letter tag taken from the row
 * position. The providers switch showRightAnswer and refresh rows after changing selection state.
 */
package com.quavonex.edu.questionbank.answer;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.type.OptionImageGetter;
import com.quavonex.exam.QuestionFontSize;

import java.util.List;

import me.wcy.htmltext.HtmlText;

public class QuestionOptionsAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {
    /**
     * Letters are chosen by adapter position, so position 0 shows "A" and position 3 shows "D".
     */
    private final String[] tags = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    private boolean showRightAnswer = false; //是否展示正确答案

    public QuestionOptionsAdapter(List<QuestionOption> data) {
        super(R.layout.item_question_options, data);
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuestionOption item) {
        // The selection background is set first; the reveal branch below may then override it.
        int bgResId = item.isSelected() ? R.drawable.exam_option_answer_selected_bg : R.drawable.white_color_bg;
        viewHolder.setBackgroundResource(R.id.item_question_options_bg, bgResId);

        // When revealing, right options get the correct background whether picked or not. Picked
        // wrong options get the incorrect background, and unpicked wrong ones keep the plain
        // background.
        if (showRightAnswer) {
            if (item.isRightAnswer()) {
                viewHolder.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_correct_bg);
            } else {
                if (item.isSelected()) {
                    viewHolder.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_incorrect_bg);
                }
            }
        }

        Context context = getContext();
        // 14sp converted to pixels, to which totalDelta is added as pixels. On a density of 2, the
        // base is 28px, and a delta of 4 gives 32px.
        float baseTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, context.getResources().getDisplayMetrics());

        TextView optionContentView = viewHolder.getView(R.id.item_question_options_content);
        optionContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseTextSize + QuestionFontSize.totalDelta));
        // Rendering is posted to the view's queue, so the HTML and image loading run after this
        // bind call has returned.
        optionContentView.post(() -> {
            HtmlText.from(item.getContent(), getContext()).setImageLoader(new OptionImageGetter(context, optionContentView)).into(optionContentView);
        });

        TextView tagView = viewHolder.getView(R.id.item_question_options_tag);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize + QuestionFontSize.totalDelta);
        viewHolder.setText(R.id.item_question_options_tag, tags[viewHolder.getAdapterPosition()]);
    }

    public void setShowRightAnswer(boolean showRightAnswer) {
        this.showRightAnswer = showRightAnswer;
    }

    public boolean isShowRightAnswer() {
        return this.showRightAnswer;
    }
}
