/*
 * Binds FAQ items to collapsible rows where the title always shows and tapping the row toggles its
 * answer.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import android.view.View;
import android.widget.TextView;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FAQAdapter extends BaseQuickAdapter<FAQ, BaseViewHolder> {

    public FAQAdapter(List<FAQ> data) {
        super(R.layout.item_frequently_asked_questions, data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FAQ item) {
        TextView titleView = viewHolder.getView(R.id.item_faq_title);
        titleView.setText(item.getTitle());
        TextView contentView = viewHolder.getView(R.id.item_faq_content);
        contentView.setText(item.getContent());
        // The expanded state lives only in the title view's selected flag; each click flips it,
        // then shows the answer if selected and hides it otherwise, so two taps bring the row back
        // to its earlier look.
        viewHolder.itemView.setOnClickListener(v -> {
            titleView.setSelected(!titleView.isSelected());
            if (titleView.isSelected()) contentView.setVisibility(View.VISIBLE);
            else contentView.setVisibility(View.GONE);
        });
    }
}
