/*
 * Represents one catalog entry parsed from JSON. It carries a flat parent id, which the view model
 * uses to link nodes into childList, and an optional nested statistics block. The accessors fall
 * back to 0, -1 or unlocked when that block is absent. Item type, and therefore leaf status,
 * depends only on whether childList is empty, so it is meaningful only after children have been
 * attached.
 */
package com.quavonex.edu.questionbank.catalog;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogNode extends BaseExpandNode {
    private String name;
    private int id;
    @SerializedName("pid")
    private int parentId;
    private int sort;
    private int level;
    @SerializedName("vo")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Starts empty and is filled by linking other nodes whose parent id matches this node's id.
     */
    private List<CatalogNode> childList = new ArrayList<>();

    @Override
    public List<BaseNode> getChildNode() {
        // Returns a copy for the adapter's tree handling, while getChildList exposes the live
        // list.
        return new ArrayList<>(childList);
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        // A missing level (0) is reported as 1; isRoot likewise treats any level of 1 or less as a
        // root.
        return level == 0 ? 1 : level;
    }

    public int getParentId() {
        return parentId;
    }

    public List<CatalogNode> getChildList() {
        return childList;
    }

    public boolean isRoot() {
        return level <= 1;
    }

    public boolean isLeaf() {
        // Leaf means the section type, which getItemType returns when there are no children.
        return getItemType() == 1;
    }

    public float getAccuracy() {
        if (data == null) return 0f;
        if (data.totalCount <= 0) return 0f;
        // Percentage from the clamped correct count; 7 right of 20 gives 35.0. With no data or a
        // total of 0 the result is 0.
        return (data.getCorrectCount() * 100f) / data.totalCount;
    }

    public int getCorrectCount() {
        return data == null ? 0 : data.getCorrectCount();
    }

    public int getIncorrectCount() {
        return data == null ? 0 : data.getIncorrectCount();
    }

    public int getTotalCount() {
        return data == null ? 0 : data.totalCount;
    }

    public int getItemType() {
        // Nodes without children render as sections and nodes with children as chapters.
        return getChildNode() == null || getChildNode().isEmpty() ? QuestionCatalogAdapter.TYPE_SECTION : QuestionCatalogAdapter.TYPE_CHAPTER;
    }

    public int getSort() {
        return sort;
    }

    public void sortChild() {
        if (childList == null) return;
        Collections.sort(childList, (node1, node2) -> node1.getSort() - node2.getSort());
    }

    public int getStatus() {
        return data == null ? 0 : data.status;
    }

    public int getRecordId() {
        // A null recordId maps to -1.
        return data == null || data.recordId == null ? -1 : data.recordId;
    }


    static class Data {
        @SerializedName("rightCount")
        private int correctCount;
        @SerializedName("errorCount")
        private int incorrectCount;
        /**
         * The JSON key "incorrectCount" lands in this field, while "errorCount" fills
         * incorrectCount.
         */
        @SerializedName("incorrectCount")
        private int incompleteCorrectCount;
        @SerializedName("questionCount")
        private int totalCount;
        private int status;
        private Integer recordId;
        private int isBuy;
        private double goalScore;
        private double totalScore;

        public int getCorrectCount() {
            // Clamped to totalCount, so 25 right of 20 reads as 20.
            return Math.min(correctCount, totalCount);
        }

        public int getIncorrectCount() {
            // Derived from the total rather than taken from errorCount: with 20 total and 7 right
            // this gives 13. When both raw counts are zero it gives 0.
            return (correctCount == 0 && incorrectCount == 0) ? 0 : totalCount - getCorrectCount();
        }
    }

    public boolean unlocked() {
        // A node with no statistics block counts as unlocked; otherwise only isBuy 1 unlocks it.
        return data == null || data.isBuy == 1;
    }

    public double getScore() {
        return data == null ? 0 : data.goalScore;
    }

    public double getTotalScore() {
        return data == null ? 0 : data.totalScore;
    }
}
