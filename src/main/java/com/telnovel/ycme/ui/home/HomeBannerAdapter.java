/*
 * Every banner page uses one layout, whatever its view type, and binding only loads the entry's
 * image. position and pageSize are not used.
 */
package com.telnovel.ycme.ui.home;

import com.telnovel.ycme.R;
import com.quavonex.common.util.glide.GlideManager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * One home banner page per BannerBean, showing its image.
 */
public class HomeBannerAdapter extends BaseBannerAdapter<BannerBean> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_image;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        // The image view is looked up inside the page on each bind, so a reused page simply gets
        // the new entry's image.
        GlideManager.showBannerImage(holder.itemView.getContext(), data.getImageUrl(), holder.findViewById(R.id.banner_image));
    }
}
