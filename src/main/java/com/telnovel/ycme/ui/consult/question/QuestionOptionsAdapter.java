/*
 * Binds answer options to item_question_options rows, setting a letter tag by position,
 * HTML-rendered content, and a background. The background shows which options are selected or,
 * once right answers are revealed, which are correct. showRightAnswer is read only at bind time,
 * so rows change only after the caller refreshes the adapter following setShowRightAnswer.
 */
package com.telnovel.ycme.ui.consult.question;

import android.widget.TextView;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.wcy.htmltext.HtmlText;

public class QuestionOptionsAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {

  private String[] tags = new String[]{"A", "B", "C", "D", "E", "F"};
  private boolean showRightAnswer = false;

  public QuestionOptionsAdapter(List<QuestionOption> data) {
    super(R.layout.item_question_options, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, QuestionOption item) {
    // Before answers are revealed, selected options use the correct-answer background and all
    // others use white.
    helper.setBackgroundResource(R.id.item_question_options_bg,
        item.isSelected() ? R.drawable.answer_correct_bg : R.drawable.white_color_bg);
    // On reveal, right answers always get the correct background, wrongly selected options get the
    // incorrect background, and the rest keep the background set above.
    if (showRightAnswer) {
      if (item.isRightAnswer()) {
        helper.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_correct_bg);
      } else if (item.isSelected()) {
        helper.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_incorrect_bg);
      }
    }


    TextView tv = helper.getView(R.id.item_question_options_content);
    // The option text is rendered as HTML into the content view.
    HtmlText.from(item.getContent(),getContext()).into(tv);
    // Tags cover only the first six positions; the seventh option onward gets an empty tag.
    helper.setText(R.id.item_question_options_tag,
        helper.getAdapterPosition() < tags.length ? tags[helper.getAdapterPosition()] : "");
  }

  public void setShowRightAnswer(boolean showRightAnswer) {
    this.showRightAnswer = showRightAnswer;
  }
}
