/*
 * Models one node of an expandable exam tree for a node-based list adapter, with an id, parent id,
 * level and optional ExamNodeInfo. Its getters read that info and fall back to defaults when the
 * info is null. Children are kept in childList, which is created on first read, and childNode
 * gives the adapter a copy of it. Level-1 nodes count as exams and all other levels count as
 * units.
 */
package com.quavonex.exam.network

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.quavonex.common.util.StringUtil

data class ExamNode(val id: Int, val pid: Int, val level: Int, val name: String?, val vo: ExamNodeInfo?) :
    BaseExpandNode() {

    companion object {
        const val TYPE_EXAM = 0
        const val TYPE_UNIT = 1
        const val TYPE_ROOT_UNIT = 2
    }

    /**
     * The getter fills a null field with an empty list before returning it, so reads never yield
     * null even after null is assigned.
     */
    var childList: ArrayList<ExamNode>? = null
        get() {
            if (field == null) {
                field = ArrayList()
            }
            return field
        }

    /**
     * Returns -1 when vo or its recordId is null.
     */
    val recordId: Int get() = vo?.recordId ?: -1

    val goodsId: Int get() = vo?.goodsId ?: 0

    val goodsType: Int get() = vo?.goodsType ?: 0
    val canPurchaseSeparately: Boolean get() = vo?.getCanPurchaseSeparately() ?: false
    val usePointTag: Int get() = vo?.getUsePointTag() ?: 0
    val hasPurchased: Boolean get() = vo?.getHasPurchased() ?: false

    val currentPrice: Double get() = vo?.getCurrentPrice() ?: 0.0
    val originPrice: Double get() = vo?.getOriginPrice() ?: 0.0
    val publishDate: String get() = vo?.getPublishDate() ?: ""
    /**
     * Returns "--" when vo is null and also when vo's update time is null.
     */
    val lastExamDate: String get() = vo?.getLastExamDate() ?: "--"

    // Sum of the scores of examined children; -1 stays when none was examined
    val examScore: String get() {
        var score = -1f
        childList?.forEach {
            if (it.hasExamined) {
                // The first examined child turns the sentinel into 0 before its score is added, so
                // children scoring 40 and 35.5 give 75.5.
                if (score == -1f) {
                    score = 0f
                }
                score += (it.vo?.getScore() ?: 0f)
            }
        }
        return if (score == -1f) "--" else StringUtil.numberFormat(score)
    }

    val unitScore: String get() {
        return if (hasExamined) StringUtil.numberFormat(vo?.getScore() ?: 0f) else "--"
    }

    /**
     * Only status 3 counts, so any other status or a null vo means not examined.
     */
    val hasExamined get() = vo?.status == 3

    override val childNode: MutableList<BaseNode>
        get() = ArrayList(childList ?: ArrayList<ExamNode>())

    val isRoot: Boolean get() = level == 1

    /**
     * Level 1 maps to TYPE_EXAM and every other level maps to TYPE_UNIT.
     */
    val itemType: Int
        get() = if (isRoot) TYPE_EXAM else TYPE_UNIT
}
