/*
 * Shows catalog nodes as an expandable tree by handing each row to one of two providers.
 * getItemType reads the node's own item type, and the base node adapter sends type 0 to
 * ChapterProvider and type 1 to SectionProvider, matching their getItemViewType values.
 */
package com.quavonex.edu.questionbank.records;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.records.provider.ChapterProvider;
import com.quavonex.edu.questionbank.records.provider.SectionProvider;

import java.util.List;

public class RecordsCatalogAdapter extends BaseNodeAdapter {
    public RecordsCatalogAdapter(@Nullable List<BaseNode> data) {
        super(data);
        addItemProvider(new ChapterProvider());
        addItemProvider(new SectionProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Every element must be a CatalogNode, or this cast throws ClassCastException.
        return ((CatalogNode) data.get(position)).getItemType();
    }
}
