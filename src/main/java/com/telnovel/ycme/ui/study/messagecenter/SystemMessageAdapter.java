package com.telnovel.ycme.ui.study.messagecenter;

import android.view.View;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Binds SystemMessage rows with an unread dot and a check box that shows only in manage mode. Taps
 * on the check box go to the adapter's child-click listener. setManageState does not redraw
 * anything, so the caller must notify the adapter for the change to show.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> implements LoadMoreModule {
    private boolean manageState;
    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
        addChildClickViewIds(R.id.item_system_message_check_box);
    }

    public void setManageState(boolean manageState) {
        this.manageState = manageState;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SystemMessage item) {
        helper.setText(R.id.item_system_message_title, item.getTitle())
                .setText(R.id.item_system_message_content, item.getContent())
                .setText(R.id.item_system_message_time, item.getTime())
                .setGone(R.id.item_system_message_dot, !item.isUnread())
        ;
        // Visibility and selection are set on every bind, so a recycled row never keeps another
        // item's state.
        View checkBox = helper.getView(R.id.item_system_message_check_box);
        checkBox.setVisibility(manageState ? View.VISIBLE : View.GONE);
        checkBox.setSelected(item.isSelected());
    }
}
