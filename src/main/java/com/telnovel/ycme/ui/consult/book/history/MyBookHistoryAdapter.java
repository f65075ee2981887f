/*
 * Binds each SubmitHistory to the item_submit_history row through BaseQuickAdapter. Each row shows
 * the question content and creation time, and picks one of two status layouts from the answered
 * flag.
 */
package com.telnovel.ycme.ui.consult.book.history;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.consult.book.SubmitHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyBookHistoryAdapter extends BaseQuickAdapter<SubmitHistory, BaseViewHolder> {

    public MyBookHistoryAdapter( List<SubmitHistory> data) {
        super(R.layout.item_submit_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitHistory item) {
        //描述：
        helper.setText(R.id.tv_describe, item.getContent())
                .setText(R.id.tv_creat_time, item.getCreateTime());

        //状态
        if(item.getIsAnswered()==0){
            // When isAnswered is 0, the status text goes into tv_has_reply, which is shown, and
            // line_has_reply is hidden.
            helper.setText(R.id.tv_has_reply, item.getStatusInfo())
                    .setGone(R.id.line_has_reply,true)
                    .setGone(R.id.tv_has_reply,false);
        }else{
           // For any other value the text goes into tv_no_reply, line_has_reply is shown and
           // tv_has_reply is hidden; the branch above never writes tv_no_reply.
           helper.setText(R.id.tv_no_reply, item.getStatusInfo())
                   .setGone(R.id.line_has_reply,false)
                    .setGone(R.id.tv_has_reply,true);
        }
    }
}
