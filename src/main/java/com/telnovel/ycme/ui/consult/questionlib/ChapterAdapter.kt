/*
 * A tree adapter that registers three row providers and picks each row's provider from the row's
 * QuestionChapter itemType. Every node must therefore be a QuestionChapter whose type matches a
 * registered provider.
 */
package com.telnovel.ycme.ui.consult.questionlib

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

internal class ChapterAdapter : BaseNodeAdapter() {

    init {
        //一级
        addItemProvider(RootSectionProvider())
        //章节
        addItemProvider(ChapterProvider())
        //小节
        addItemProvider(SectionProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // A node that is not a QuestionChapter throws here.
        return (data[position] as QuestionChapter).itemType
    }

}
