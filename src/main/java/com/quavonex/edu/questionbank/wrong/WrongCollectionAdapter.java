/*
 * Renders the catalog tree as a node list, handing chapter and section rows to their providers,
 * each built with the same search type. getItemType casts each entry to CatalogNode and uses the
 * node's own item type to pick the provider, so the list must hold only CatalogNode objects.
 */
package com.quavonex.edu.questionbank.wrong;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.wrong.provider.ChapterProvider;
import com.quavonex.edu.questionbank.wrong.provider.SectionProvider;

import java.util.List;

public class WrongCollectionAdapter extends BaseNodeAdapter {
    public WrongCollectionAdapter(int searchType, List<BaseNode> catalogNodes) {
        super(catalogNodes);
        addItemProvider(new ChapterProvider(searchType));
        addItemProvider(new SectionProvider(searchType));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        CatalogNode node = (CatalogNode) list.get(i);
        return node.getItemType();
    }
}
