/*
 * Draws chapter rows for the node adapter of a downloaded course. The adapter picks this provider
 * by view type 0 and passes each node to convert, which reads the chapter's name and its expand
 * state.
 */
package com.quavonex.common.ui.download.downloaded.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.ui.download.downloaded.Chapter;

/**
 * Chapter row of a downloaded course; its arrow is selected while the chapter is expanded.
 */
public class ChapterProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_downloaded_course_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes every node given view type 0 is a Chapter; a node of any other type
        // would throw here.
        Chapter chapter = (Chapter) item;
        helper.setText(R.id.item_downloaded_course_chapter_name, chapter.getName());
        helper.getView(R.id.item_downloaded_course_chapter_arrow).setSelected(chapter.isExpanded());
    }

    @Override
    public int getItemViewType() {
        // CourseAdapter gives every node that is not a Section type 0.
        return 0;
    }
}
