/*
 * Binds one downloaded lesson row in a node tree list, showing its name, duration and size, with a
 * grey background for the selected section. A check box appears only while the provider's mode
 * equals CourseAdapter.MANAGE_MODE.
 */
package com.quavonex.common.ui.download.downloaded.provider;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.R;
import com.quavonex.common.ui.download.downloaded.CourseAdapter;
import com.quavonex.common.ui.download.downloaded.Section;

public class SectionProvider extends BaseNodeProvider {

    /**
     * Changing it does not redraw rows by itself; rows pick up the new mode the next time they are
     * bound.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_downloaded_course_section;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Section section = (Section) item;

        helper.itemView.setBackgroundColor(Color.parseColor(section.isSelected() ? "#F0F0F0" : "#ffffff"));

        helper.setVisible(R.id.item_downloaded_course_check_box, mode == CourseAdapter.MANAGE_MODE);
        // Duration is in milliseconds and is divided to seconds first: 125,000 ms gives 125 and
        // displays as 02:05. Size goes through the platform file-size formatter.
        helper.setText(R.id.item_downloaded_course_section_name, section.getMediaInfo().getName()).setText(R.id.item_downloaded_course_section_duration, String.format("时长：%s", DateUtils.formatElapsedTime(section.getMediaInfo().getDuration() / 1000))).setText(R.id.item_downloaded_course_section_size, String.format("大小：%s", Formatter.formatFileSize(getContext(), section.getMediaInfo().getSize())));

        // The checked state is written only in manage mode; in other modes the box is hidden and
        // keeps whatever state it had.
        if (mode == CourseAdapter.MANAGE_MODE) {
            CheckBox checkBox = helper.getView(R.id.item_downloaded_course_check_box);
            checkBox.setChecked(section.isChecked());
        }
    }

    @Override
    public int getItemViewType() {
        // Type 1 is the value the node adapter matches against to route Section nodes to this
        // provider.
        return 1;
    }
}
