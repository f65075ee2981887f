/*
 * Renders chapter rows of the catalog list and opens or closes them when tapped. The full bind
 * sets indentation, title and the arrow icon's selected state and installs a click listener that
 * expands or collapses the chapter. The payload bind refreshes only the icon, so a state change
 * can update the arrow without rebinding the whole row.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog.provider;

import android.view.View;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogAdapter;
import com.telnovel.ycme.ui.course.detail.vod.catalog.CatalogNode;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChapterProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return CatalogAdapter.TYPE_CHAPTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_chapter;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        CatalogNode node=(CatalogNode)item;

        // Left and right padding both grow by 16dp per node level.
        holder.itemView.setPadding(SizeUtils.dp2px(16) * node.getLevel(), 0, SizeUtils.dp2px(16) * node.getLevel(), 0);
        holder.setText(R.id.item_catalog_chapter_title, node.getTitle());
        holder.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time rather than captured at bind time, because
                // expanding or collapsing earlier chapters shifts the rows after them.
                int position = holder.getAdapterPosition();
                if (node.isExpanded()) {
                    getAdapter().collapse(position);
                } else {
                    getAdapter().expand(position);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        super.convert(helper, item, payloads);
        CatalogNode node=(CatalogNode)item;

        // Only the arrow is refreshed, mirroring the expanded flag after a toggle.
        helper.getView(R.id.item_catalog_chapter_icon).setSelected(node.isExpanded());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() != null) {
            // Animates the change and notifies the adapter with payload 110 for this row, so the
            // partial bind path runs instead of a full rebind.
            getAdapter()
                    .expandOrCollapse(position, true, true, 110);
        }
    }
}
