/*
 * Binds chapter rows of a CatalogNode tree list. Each row is indented by its level, and its icon
 * and name are marked selected while the node is expanded. Tapping a row opens or closes the node.
 * The searchType given at construction decides whether the delete view shows, and a payload
 * refresh re-applies only the name's selected state.
 */
package com.quavonex.edu.questionbank.wrong.provider;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.List;

public class ChapterProvider extends BaseNodeProvider {
    private int searchType;

    public ChapterProvider(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_records_catalog_chapter;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogNode node = ((CatalogNode) baseNode);
        // Left padding grows by 16dp per level, so level 2 gives 32dp in pixels; top, right and
        // bottom padding are set to zero.
        baseViewHolder.itemView.setPadding(SizeUtils.dp2px(16) * node.getLevel(), 0, 0, 0);

        baseViewHolder.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());

        baseViewHolder.getView(R.id.item_catalog_chapter_name).setSelected(node.isExpanded());
        baseViewHolder.setText(R.id.item_catalog_chapter_name, node.getName());

        baseViewHolder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so rows inserted
            // or removed above it since binding don't make it toggle the wrong node.
            int position = baseViewHolder.getAdapterPosition();
            if (node.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        });

        boolean isReview = searchType == 3;
        baseViewHolder.setVisible(R.id.item_delete, isReview);

        // The divider shows only on level-1 rows that are not at the top of the list.
        baseViewHolder.setVisible(R.id.divider, baseViewHolder.getAdapterPosition() > 0 && node.getLevel() == 1);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        super.convert(helper, data, payloads);
        CatalogNode patentNode = (CatalogNode)data;
        helper.getView(R.id.item_catalog_chapter_name).setSelected(patentNode.isExpanded());
    }
}
