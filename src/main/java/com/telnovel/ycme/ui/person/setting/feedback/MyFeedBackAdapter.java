/*
 * Binds each past feedback entry to a row showing its text, its creation time, the official reply
 * or a placeholder, and a nested list of attached images whose taps open ImagePreviewActivity for
 * that image.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovel.ycme.R;
import com.quavonex.common.ui.preview.ImagePreviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;
import java.util.Locale;

public class MyFeedBackAdapter extends BaseQuickAdapter<MyFeedBackBean, BaseViewHolder> {

    public MyFeedBackAdapter(List<MyFeedBackBean> data) {
        super(R.layout.my_item_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyFeedBackBean item) {

        // A null reply shows a fixed no-reply text; any non-null reply, even an empty one, is
        // prefixed with the official-reply label.
        viewHolder.setText(R.id.text_content_press, item.getFeedbackContent())
                .setText(R.id.my_feedback_data, item.getCreatTime())
                .setText(R.id.txt_question_details, item.getReplyContent()!=null
                    ?String.format(Locale.CHINA, "官方回复：%s", item.getReplyContent()):"暂无官方回复");


        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        // A new inner adapter is created on every bind, so a recycled row shows the image paths of
        // the item now bound to it.
        Adapter adapter = new Adapter(item.getPicPathList());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Renders one image path per cell through GlideManager and opens ImagePreviewActivity with
     * that path on tap.
     */
    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Adapter(List<String> data) {
            super(R.layout.list_item_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String imagePath) {
            GlideManager.showImage(getContext(), imagePath, (ImageView) helper.getView(R.id.iv_img));
            helper.itemView.setOnClickListener(v -> ImagePreviewActivity.start(getContext(), imagePath));
        }
    }
}
