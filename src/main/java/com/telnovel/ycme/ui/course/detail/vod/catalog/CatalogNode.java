/*
 * A chapter node for the expandable catalog. The tree adapter gets the chapter's sections from
 * getChildNode. getChildList creates and keeps an empty list on first access, so a chapter with no
 * sections expands to nothing.
 */
package com.telnovel.ycme.ui.course.detail.vod.catalog;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录的一章（父节点），子节点为 {@link SectionNode}；与小节同一接口返回，名称同样用 name
 */
public class CatalogNode extends BaseExpandNode {

    @SerializedName("name")
    private String title;
    private int level;
    private List<SectionNode> childList;

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public List<SectionNode> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A List<SectionNode> is not a List<BaseNode>, so a copy is returned. Changes to that copy
        // do not reach childList.
        return new ArrayList<>(getChildList());
    }
}
