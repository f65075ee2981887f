/*
 * Adapter that binds LiveCourse items to item_live_course_list rows and takes every displayed
 * value from the item's own getters. Implementing LoadMoreModule turns on the library's load-more
 * support for the list.
 */
package com.telnovel.ycme.ui.live;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnovel.ycme.R;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> implements LoadMoreModule {

    public LiveCourseAdapter(List<LiveCourse> data) {
        super(R.layout.item_live_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourse item) {
        // The description view shows getLiveTime, not getDescription. The VIP price text is set
        // even when its layout is hidden.
        helper.setText(R.id.item_course_title, item.getTitle())
                .setText(R.id.item_course_description, item.getLiveTime())
                .setVisible(R.id.item_course_discount, item.hasDiscount())
                .setText(R.id.item_course_price, item.getPriceString())
                .setVisible(R.id.vip_price_layout, item.showVipPrice())
                .setText(R.id.item_course_vip_price, StringUtil.formatPrice("￥%s", item.getVipPrice()));
        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.item_course_cover));
        TextView stateTV = helper.getView(R.id.item_course_live_state);
        stateTV.setText(item.getLiveStateStr());
        // The state icon goes on the left at its intrinsic size, and the other three sides are
        // cleared.
        stateTV.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getContext(), item.getLiveStateIcon()),
                null, null, null);
        stateTV.setBackgroundResource(item.getLiveStateBg());
        // Both branches set padding because rows are recycled; leaving one out would carry the
        // other state's spacing into a reused row. Review rows get a 4dp icon gap and 8dp sides,
        // other rows a 2dp gap and 4dp sides, all with 2dp top and bottom.
        if (item.isReview()) {
            stateTV.setCompoundDrawablePadding(SizeUtils.dp2px(4));
            stateTV.setPadding(
                    SizeUtils.dp2px(8), SizeUtils.dp2px(2),
                    SizeUtils.dp2px(8), SizeUtils.dp2px(2));
        } else {
            stateTV.setCompoundDrawablePadding(SizeUtils.dp2px(2));
            stateTV.setPadding(
                    SizeUtils.dp2px(4), SizeUtils.dp2px(2),
                    SizeUtils.dp2px(4), SizeUtils.dp2px(2));
        }
    }
}
