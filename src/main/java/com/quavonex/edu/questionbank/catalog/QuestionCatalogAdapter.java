/*
 * Maps catalog nodes to the two-level tree view, choosing the chapter or section provider per row
 * from each node's own item type.
 */
package com.quavonex.edu.questionbank.catalog;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.edu.questionbank.catalog.provider.ChapterProvider;
import com.quavonex.edu.questionbank.catalog.provider.SectionProvider;

import java.util.List;

public class QuestionCatalogAdapter extends BaseNodeAdapter {

    /**
     * Match CatalogNode.getItemType: nodes with children are chapters and nodes without are
     * sections.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;

    public QuestionCatalogAdapter(List<BaseNode> data, int nodeType) {
        super(data);
        addNodeProvider(new ChapterProvider());
        // Only the section provider receives nodeType, the same value the activity uses to choose
        // between exam and practice.
        addNodeProvider(new SectionProvider(nodeType));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return ((CatalogNode) data.get(position)).getItemType();
    }

}
