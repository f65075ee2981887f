/*
 * Binds the section rows (view type 1). Each row is indented by depth on the left only and shows
 * the name, an accuracy bar with a percentage, and a correct-over-total count.
 */
package com.quavonex.edu.questionbank.records.provider;

import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public class SectionProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_records_catalog_section;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        CatalogNode entity = (CatalogNode) data;
        helper.itemView.setPadding(SizeUtils.dp2px(16) * entity.getLevel(), 0, 0, 0);
        helper.setText(R.id.item_catalog_section_name, entity.getName());
        ProgressBar progress = helper.getView(R.id.item_catalog_section_progress);
        // The bar takes an int, so accuracy is truncated: 87.9 shows as 87 on the bar while the
        // text label still gets the full value.
        progress.setProgress((int) entity.getAccuracy());
        // The pattern %s%% renders the value followed by a literal percent sign.
        helper.setText(R.id.item_catalog_section_accuracy, StringUtil.numberFormat("%s%%", entity.getAccuracy()));
        // Counts are formatted as correct/total followed by a unit character; for example, 8
        // correct out of 10 gives 8/10道, and Locale.CHINA fixes the digit style.
        helper.setText(R.id.item_catalog_section_name, entity.getName())
                .setText(R.id.item_catalog_section_count, String.format(Locale.CHINA, "%d/%d道", entity.getCorrectCount(), entity.getTotalCount()));
    }
}
