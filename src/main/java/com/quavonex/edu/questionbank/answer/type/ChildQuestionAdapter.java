/*
 * Binds each option string to a one-text row, prefixing it with a letter from
 * Constant.OPTIONS_LETTER picked by the row's position.
 */
package com.quavonex.edu.questionbank.answer.type;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;

import java.util.List;

public class ChildQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChildQuestionAdapter(List<String> options) {
        super(R.layout.item_close_test_option, options);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Row 0 takes OPTIONS_LETTER[0] and so on, so the list may hold no more options than that
        // array has letters.
        helper.setText(R.id.item_close_test_option, String.format("%s: %s", Constant.OPTIONS_LETTER[helper.getAdapterPosition()], item));
    }
}
