/*
 * Parent node of the downloaded-course tree. getChildNode hands the adapter the same list that
 * getSectionList returns, so sections added through getSectionList appear under the chapter.
 */
package com.quavonex.common.ui.download.downloaded;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载课程的章（父节点），子节点为 {@link Section}
 */
public class Chapter extends BaseExpandNode {

    private int id;
    private String name;
    private final List<Section> sectionList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<BaseNode> getChildNode() {
        // The double cast through List<?> returns the list itself, not a copy, typed as
        // List<BaseNode>.
        return (List<BaseNode>) (List<?>) sectionList;
    }
}
