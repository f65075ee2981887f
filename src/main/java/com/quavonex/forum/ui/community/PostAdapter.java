/*
 * Binds each PostBean to the item_post layout for the community list: author, tag, hot badge,
 * date, title, content, counts, avatar and up to three preview images. It implements
 * LoadMoreModule so the host can drive paging through getLoadMoreModule.
 */
package com.quavonex.forum.ui.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.PrivacyProtectionUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> implements LoadMoreModule {

    public PostAdapter(List<PostBean> data) {
        super(R.layout.item_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        // The nickname passes through PrivacyProtectionUtil before display, and the tag is wrapped
        // in hashes, so the tag news shows as #news#; with 3 replies and 7 collects the counts
        // line reads "3 回复 7 收藏".
        helper.setText(R.id.tvUserName, PrivacyProtectionUtil.parseNickname(item.getUserName()))
                .setText(R.id.tvPostTag, String.format("#%s#", item.getTag()))
                .setVisible(R.id.ivHot, item.isHot())
                .setText(R.id.tvPostDate, item.getDate())
                .setText(R.id.tvPostTitle, item.getTitle())
                .setText(R.id.tvPostContent, item.getContent())
                .setText(R.id.tvReplyCount, String.format("%d 回复 %d 收藏", item.getReplyCount(), item.getCollectCount()))
        ;
        GlideManager.showAvatar(getContext(), item.getUserAvatar(), helper.getView(R.id.item_post_user_avatar));

        // A null or empty image list hides the whole image row.
        if (item.getImageList() == null || item.getImageList().isEmpty()) {
            helper.setGone(R.id.imageLayout, true);
        } else {
            helper.setGone(R.id.imageLayout, false);

            // Only the first three images get a slot: with two images, image1 and image2 show them
            // and image3 is hidden, and a fourth or later image is never shown.
            helper.setVisible(R.id.image1, item.getImageList().size() > 0);
            if (item.getImageList().size() > 0) {
                GlideManager.showCourseCover(getContext(), item.getImageList().get(0), helper.getView(R.id.image1));
            }
            helper.setVisible(R.id.image2, item.getImageList().size() > 1);
            if (item.getImageList().size() > 1) {
                GlideManager.showCourseCover(getContext(), item.getImageList().get(1), helper.getView(R.id.image2));
            }
            helper.setVisible(R.id.image3, item.getImageList().size() > 2);
            if (item.getImageList().size() > 2) {
                GlideManager.showCourseCover(getContext(), item.getImageList().get(2), helper.getView(R.id.image3));
            }
        }
    }
}
