/*
 * Binds a given list of SystemMessage items into item_system_message rows, setting only title,
 * content and time. The unread dot and the check box are never changed here, so they keep their
 * defaults from the layout. LoadMoreModule turns on the adapter library's load-more support.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter(List<SystemMessage> list) {
        super(R.layout.item_system_message, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SystemMessage data) {
        holder.setText(R.id.item_system_message_title, data.getTitle())
                .setText(R.id.item_system_message_content, data.getContent())
                .setText(R.id.item_system_message_time, data.getTime())
        ;
    }
}
