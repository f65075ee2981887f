/*
 * Shows a downloaded course as a two-level tree of chapters and their sections. Sections get item
 * type 1 and every other node 0, and each type is drawn by its own node provider.
 */
package com.quavonex.common.ui.download.downloaded;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.ui.download.downloaded.provider.ChapterProvider;
import com.quavonex.common.ui.download.downloaded.provider.SectionProvider;

import java.util.List;

public class CourseAdapter extends BaseNodeAdapter {

    /**
     * Mode value for multi-select deletion; the activity uses 0 for normal playback.
     */
    public static int MANAGE_MODE = 1;

    private SectionProvider sectionProvider;

    public CourseAdapter() {
        addNodeProvider(new ChapterProvider());
        sectionProvider = new SectionProvider();
        addNodeProvider(sectionProvider);
    }

    public void setMode(int mode) {
        // Only section rows change with the mode, so the mode goes to the section provider alone.
        sectionProvider.setMode(mode);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof Section) {
            return 1;
        }
        return 0;
    }
}
