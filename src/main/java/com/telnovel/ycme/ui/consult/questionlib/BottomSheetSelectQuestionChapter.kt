/*
 * A bottom dialog that shows a chapter and section tree and lets the user pick at most one
 * section. The caller must call setList before the view is created, because the list is only read
 * when the recycler view is set up. A section already marked selected in that list is restored by
 * findSelected, which expands its ancestor chapters and scrolls to it. Confirming reports the
 * chosen name and id through onConfirm, and any dismissal then fires onDismiss. onStart pins the
 * window to the bottom at 70% of the screen height.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.BottomSheetSelectQuestionChapterBinding
import com.blankj.utilcode.util.ScreenUtils

class BottomSheetSelectQuestionChapter : DialogFragment() {

    private lateinit var binding: BottomSheetSelectQuestionChapterBinding
    private lateinit var chapterAdapter: ChapterAdapter
    private val chapterList = ArrayList<QuestionChapter>()
    /**
     * Only read when initRecyclerView runs, so calls made after the view exists do not change what
     * is displayed.
     */
    fun setList(list: List<QuestionChapter>) {
        chapterList.clear()
        chapterList.addAll(list)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectQuestionChapterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // With no section chosen, the default label "章节筛选" and a null id are reported.
            val s = selectedNode?.name ?: "章节筛选"
            onConfirm?.invoke(s, selectedNode?.id)
            dismiss()
        }
    }

    var onConfirm: ((String, Int?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * The single chosen leaf, kept across clicks and restored from the incoming list by
     * findSelected.
     */
    private var selectedNode: QuestionChapter? = null
    private fun initRecyclerView() {
        chapterAdapter = ChapterAdapter()
        binding.recyclerView.adapter = chapterAdapter
        binding.recyclerView.itemAnimator = null
        chapterAdapter.setEmptyView(R.layout.empty_view_no_data)
        chapterAdapter.setOnItemClickListener { _, view, position ->
            if (view.id == R.id.item_question_chapter) {
                // Chapter rows only expand or collapse, and do not take part in selection.
                chapterAdapter.expandOrCollapse(position)
            }
            if (view.id == R.id.item_question_section) {
                //单选
                val data = chapterAdapter.getItem(position) as QuestionChapter
                val id = data.id
                // Tapping the already chosen section clears selectedNode, and the toggle below
                // then flips its isSelected to false.
                if (selectedNode?.id == id) {
                    //点击相同
                    if (data.isSelected) {
                        selectedNode = null
                    }

                } else {
                    //点击不同
                    if (selectedNode != null) {
                        // The previously chosen section is unmarked and its row redrawn before the
                        // new one takes over, which keeps the selection to at most one.
                        selectedNode!!.isSelected = false
                        val indexOf = chapterAdapter.getItemPosition(selectedNode!!)
                        chapterAdapter.notifyItemChanged(indexOf)
                    }
                    selectedNode = data
                }
                // This runs in both branches; for example, a fresh section goes from false to true
                // and becomes selectedNode.
                data.isSelected = !data.isSelected
                chapterAdapter.notifyItemChanged(position)
            }
        }

        // This must run before setList, so that ancestor chapters are already marked expanded when
        // the adapter builds its rows.
        findSelected(chapterList)
        chapterAdapter.setList(chapterList)

        // 有回显的选中小节时，直接滚到该章节
        if (selectedNode != null) {
            try {
                // The subtraction scrolls to the row just above the section; a section at row 5
                // scrolls to row 4.
                binding.recyclerView.scrollToPosition(chapterAdapter.getItemPosition(selectedNode!!) - 1)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * 递归遍历，查找被选中的节点（小节）
     * @return 是否找到
     */
    private fun findSelected(sourceList: List<QuestionChapter>): Boolean {
        // The search is depth-first and stops at the first selected leaf. Every chapter on the
        // path to it is marked selected and expanded, so a match three levels deep opens all three
        // ancestors.
        for (chapter in sourceList) {
            if (chapter.isLeaf) {
                //找到了
                if (chapter.isSelected) {
                    selectedNode = chapter
                    return true
                }
            } else {
                //子章节递归遍历是否有被选中，如果找到，自身展开
                val child = chapter.child ?: ArrayList()
                val findSelected = findSelected(child)
                if (findSelected) {
                    chapter.isSelected = true
                    chapter.isExpanded = true
                    return true
                }
            }
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, including the one after confirm.
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // On a 2000 px tall screen this gives 1400 px.
            params.height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            // Replaces the default window background with a transparent one, so only the layout's
            // own drawing shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetSelectQuestionChapter {
            return BottomSheetSelectQuestionChapter().apply {
                // The style is set before the dialog is created, so the theme applies to its
                // window.
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            }
        }
    }
}
