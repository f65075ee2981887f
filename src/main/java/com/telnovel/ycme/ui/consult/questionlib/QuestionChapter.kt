/*
 * Data node for a chapter tree of questions, fed to an expandable list adapter: level 1 marks a
 * top-level node, and the child list is created on first access, so it is never null. itemType
 * picks the view type from whether the node has children and whether it is top level.
 */
package com.telnovel.ycme.ui.consult.questionlib

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class QuestionChapter(
    val id: Int,
    val name: String,
    val level: Int, // 顶级：1
    var child: MutableList<QuestionChapter>?,
    var isSelected: Boolean = false
) : BaseExpandNode() {

    companion object {
        const val TYPE_ROOT_SECTION = 0 // 根节点，最顶级的节点
        const val TYPE_CHAPTER = 1 // 章节
        const val TYPE_SECTION = 3 // 节点
    }

    fun isRoot(): Boolean {
        return level == 1
    }

    val isLeaf: Boolean get() = childNode.isEmpty()

    /**
     * A node with children is always TYPE_CHAPTER at any level; a childless level-1 node gives
     * TYPE_ROOT_SECTION and a childless deeper node gives TYPE_SECTION.
     */
    val itemType: Int
        get() = if (childNode.isEmpty()) {
            if (isRoot()) TYPE_ROOT_SECTION else TYPE_SECTION
        } else TYPE_CHAPTER

    // Lazily creates the child list so that it is never null
    private val childList: MutableList<QuestionChapter>
        get() {
            if (child == null) {
                child = ArrayList()
            }
            return child!!
        }

    /**
     * Each read builds a new ArrayList copy, so adding to the returned list leaves child
     * unchanged.
     */
    override val childNode: MutableList<BaseNode>
        get() = ArrayList<BaseNode>(childList)
}
