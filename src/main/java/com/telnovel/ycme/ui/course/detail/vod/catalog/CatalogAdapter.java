/*
 * Shows a course catalog as a two-level tree of chapters and sections, with one node provider for
 * each row type. getItemType sends each node to the provider for its type. The purchase flag is
 * passed through to the section provider so that section rows can be drawn against it.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import com.telnovel.ycme.ui.course.detail.vod.catalog.provider.ChapterProvider;
import com.telnovel.ycme.ui.course.detail.vod.catalog.provider.SectionProvider;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CatalogAdapter extends BaseNodeAdapter {

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;

    private final SectionProvider sectionProvider;

    public CatalogAdapter() {
        // Kept in a field so that setCoursePurchased can reach this provider after it has been
        // registered.
        sectionProvider = new SectionProvider();
        addNodeProvider(new ChapterProvider());
        addNodeProvider(sectionProvider);
    }

    public void setCoursePurchased(boolean purchased) {
        sectionProvider.setCoursePurchased(purchased);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof SectionNode) {
            return TYPE_SECTION;
        }
        return TYPE_CHAPTER;
    }
}
