/*
 * Binds each image URL to the image view of one item_post_image row through GlideManager. Its data
 * list is PostDetailActivity's imageList, which that activity refills.
 */
package com.quavonex.forum.ui.community.detail.post;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;

import java.util.List;

public class PostImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PostImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_post_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        GlideManager.showImage(getContext(), url, holder.getView(R.id.item_post_image));
    }
}
