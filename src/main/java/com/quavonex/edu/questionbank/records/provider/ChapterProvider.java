/*
 * Binds the chapter rows (view type 0) of the records catalog. Each row is indented by depth, its
 * icon and name are marked selected while expanded, and a tap opens or closes the node. A
 * payload-only rebind refreshes just the name's selected state.
 */
package com.quavonex.edu.questionbank.records.provider;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChapterProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must equal the item type CatalogNode reports for chapters, since RecordsCatalogAdapter
        // routes rows by that value.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_records_catalog_chapter;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        CatalogNode entity = (CatalogNode) data;
        // Indents 16dp per level on both sides: a level-2 node gets 32dp converted to pixels, and
        // a level-0 node gets none.
        helper.itemView.setPadding(SizeUtils.dp2px(16) * entity.getLevel(), 0, SizeUtils.dp2px(16) * entity.getLevel(), 0);
        helper.getView(R.id.item_catalog_chapter_icon).setSelected(entity.isExpanded());
        helper.getView(R.id.item_catalog_chapter_name).setSelected(entity.isExpanded());
        helper.setText(R.id.item_catalog_chapter_name, entity.getName());
        helper.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than bind time, because expanding or
            // collapsing other nodes shifts rows without rebinding this one.
            int position = helper.getAdapterPosition();
            if (entity.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        super.convert(helper, data, payloads);
        CatalogNode entity = (CatalogNode) data;
        helper.getView(R.id.item_catalog_chapter_name).setSelected(entity.isExpanded());
    }
}
