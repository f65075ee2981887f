/*
 * Binds section rows, item view type 1, of the same CatalogNode tree, indenting each by 16dp per
 * level and showing its name; no click handling is set here.
 */
package com.quavonex.edu.questionbank.wrong.provider;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

public class SectionProvider extends BaseNodeProvider {
    private int searchType;

    public SectionProvider(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collected_catalog_section;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogNode node = (CatalogNode) baseNode;
        baseViewHolder.itemView.setPadding(SizeUtils.dp2px(16) * node.getLevel(), 0, 0, 0);
        baseViewHolder.setText(R.id.item_catalog_section_name, node.getName());

        // When searchType is 3, the review view is removed from the layout and the delete view is
        // shown; any other value shows the review view and hides the delete view.
        boolean isReview = searchType == 3;
        baseViewHolder.setGone(R.id.item_practice_section_review, isReview)
                .setVisible(R.id.item_delete, isReview);
    }
}
