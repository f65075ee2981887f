/*
 * Shows a bottom-anchored dialog for picking knowledge sections grouped under chapters. It loads
 * the chapter tree from the question API, pre-checks sections listed in selectedSectionIds, and
 * hands the checked chapters back through onConfirm. The chapter list and the section list share
 * the same KnowledgeNode objects. On a chapter, isSelected marks the one chapter whose children
 * the section list shows, and isChecked means some of its sections are picked. On a section,
 * isSelected means it is picked. setSelectedSectionIds must run before the load succeeds, because
 * the ids are only read in onSuccess.
 */
package com.quavonex.edu.questionbank.random

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.FragmentSelectKnowledgeBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.KnowledgeListResult
import com.quavonex.edu.questionbank.network.model.KnowledgeNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectKnowledgeFragment : DialogFragment() {
    /**
     * Receives one copy of each checked chapter whose children are cut down to the selected
     * sections; it is called just before the dialog dismisses itself.
     */
    var onConfirm: ((List<KnowledgeNode>) -> Unit)? = null
    private val selectedSectionIds = arrayListOf<Int>()

    fun setSelectedSectionIds(ids: List<Int>) {
        this.selectedSectionIds.clear()
        this.selectedSectionIds.addAll(ids)
    }

    /**
     * Stays empty unless the "ids" argument is present; it is sent unchanged as the second
     * argument of getKnowledgeList.
     */
    private var ids: String = ""
    private lateinit var binding: FragmentSelectKnowledgeBinding
    private lateinit var chapterAdapter: KnowledgeChapterAdapter
    private lateinit var sectionAdapter: KnowledgeSectionAdapter

    companion object {
        @JvmStatic
        fun newInstance(ids: String): SelectKnowledgeFragment {
            return SelectKnowledgeFragment().apply {
                arguments = Bundle().apply {
                    putString("ids", ids)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("ids")?.let {
            ids = it
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here rather than in onCreateView, because the dialog window's
        // attributes are set in onStart: full width, content height, anchored to the bottom.
        val window = dialog?.window
        if (window != null) {
            //设置窗口尺寸
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.setAttributes(params)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//去除默认背景
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectKnowledgeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        chapterAdapter = KnowledgeChapterAdapter()
        binding.chapterList.adapter = chapterAdapter
        // With no item animator, each notifyItemChanged redraws the row without the default change
        // animation.
        binding.chapterList.itemAnimator = null
        chapterAdapter.setEmptyView(R.layout.empty_view_no_data)
        // Only one chapter is highlighted at a time. A click on the highlighted chapter does
        // nothing; otherwise the old highlight is cleared, and this chapter's children become the
        // section list.
        chapterAdapter.setOnItemClickListener { adapter, view, position ->
            val node = chapterAdapter.getItem(position)
            if (node.isSelected) return@setOnItemClickListener
            chapterAdapter.data.firstOrNull { it.isSelected }?.let {
                it.isSelected = false
                chapterAdapter.notifyItemChanged(chapterAdapter.getItemPosition(it))
            }
            node.isSelected = true
            chapterAdapter.notifyItemChanged(position)
            sectionAdapter.setList(node.children)
        }
        // A child-view click checks or unchecks a whole chapter. If it was checked, all its
        // sections are deselected; if not, all are selected. The chapter is also highlighted, so
        // the section list matches what changed.
        chapterAdapter.setOnItemChildClickListener { adapter, view, position ->
            val node = chapterAdapter.getItem(position)
            if (node.isChecked) {
                node.children?.filter { it.isSelected }?.forEach { it.isSelected = false }
                sectionAdapter.setList(node.children)
            } else {
                node.children?.forEach { it.isSelected = true }
                sectionAdapter.setList(node.children)
            }
            node.isChecked = !node.isChecked
            if (!node.isSelected) {
                chapterAdapter.data.firstOrNull { it.isSelected }?.let {
                    it.isSelected = false
                    chapterAdapter.notifyItemChanged(chapterAdapter.getItemPosition(it))
                }
                node.isSelected = true
            }
            chapterAdapter.notifyItemChanged(position)
            changeSelectAllState()
        }

        sectionAdapter = KnowledgeSectionAdapter()
        binding.sectionList.adapter = sectionAdapter
        binding.sectionList.itemAnimator = null
        sectionAdapter.setEmptyView(R.layout.empty_view_no_data)
        sectionAdapter.setOnItemClickListener { adapter, view, position ->
            val node = sectionAdapter.getItem(position)
            node.isSelected = !node.isSelected
            sectionAdapter.notifyItemChanged(position)
            // Counts selections in the section list, which holds only the highlighted chapter's
            // children, so this is the parent's count.
            val checkedCount = sectionAdapter.data.count { it.isSelected }
            val parent = chapterAdapter.data.firstOrNull { it.id == node.pId }
            if (parent != null) {
                // Only the edges change the parent: the first pick checks it, and dropping to zero
                // picks unchecks it. For example, with 3 sections, going from 2 picks to 1 leaves
                // isChecked true.
                if (checkedCount == 0 || !parent.isChecked) {
                    parent.isChecked = checkedCount > 0
                    chapterAdapter.notifyItemChanged(chapterAdapter.getItemPosition(parent))
                }
                // Select-all can only flip when this chapter is full or one short of full. With 5
                // sections, counts of 4 or 5 trigger a recheck; 3 does not.
                if (checkedCount >= sectionAdapter.data.size - 1) {
                    changeSelectAllState()
                }
            }
        }
    }

    private fun changeSelectAllState() {
        // A chapter counts as complete when every child is selected; one with null children
        // compares null to null and counts as complete.
        val selectAll = chapterAdapter.data.all { parent ->
            parent.children?.size == parent.children?.count { it.isSelected }
        }
        binding.tvSelectAll.isSelected = selectAll
        binding.tvSelectAll.text = if (selectAll) "取消全选" else "全选"
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Select-all sets every chapter's isChecked and every section's isSelected to the new
        // button state, then refreshes both lists because flags shown in both changed.
        binding.tvSelectAll.setOnClickListener {
            // Without loaded chapters there is nothing to toggle, so the button state stays as it
            // is.
            if (chapterAdapter.data.isEmpty()) return@setOnClickListener
            it.isSelected = !it.isSelected
            binding.tvSelectAll.text = if (it.isSelected) "取消全选" else "全选"
            for (node in chapterAdapter.data) {
                node.isChecked = it.isSelected
                node.children?.forEach { child -> child.isSelected = it.isSelected }
            }
            chapterAdapter.notifyDataSetChanged()
            sectionAdapter.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener { confirm() }
    }

    /**
     * Skips unchecked chapters. copy leaves the displayed nodes with their full children while the
     * result carries only the picked ones.
     */
    private fun confirm() {
        val result = arrayListOf<KnowledgeNode>()
        for (node in chapterAdapter.data) {
            if (!node.isChecked) continue
            val list = node.children?.filter { it.isSelected }
            result.add(node.copy(children = list))
        }
        onConfirm?.invoke(result)
        dismiss()
    }

    private fun loadData() {
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the adapters and binding are touched.
        Network.getInstance().questionApi.getKnowledgeList(App.getInstance().projectId, ids, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<KnowledgeListResult>() {
                override fun onSuccess(data: KnowledgeListResult?) {
                    binding.listLayout.visibility = View.VISIBLE

                    // A chapter becomes checked if any of its sections appears in
                    // selectedSectionIds.
                    data?.list?.forEach {
                        it.children?.forEach { child ->
                            child.isSelected = selectedSectionIds.contains(child.id)
                            if (child.isSelected) {
                                it.isChecked = true
                            }
                        }
                    }

                    // Highlights the first chapter with a pre-checked section, or else the first
                    // chapter, so the section list opens on a relevant chapter.
                    val first = data?.list?.firstOrNull { it.isChecked } ?: data?.list?.firstOrNull()
                    if (first != null) {
                        first.isSelected = true
                        chapterAdapter.setList(data?.list)
                        // The scroll is posted so it runs after the list has taken the new data.
                        binding.chapterList.post {
                            binding.chapterList.scrollToPosition(chapterAdapter.getItemPosition(first))
                        }
                        sectionAdapter.setList(first.children)
                        // Brings the first pre-checked section of the highlighted chapter into
                        // view, also posted after layout.
                        sectionAdapter.data.firstOrNull { it.isSelected }?.let {
                            binding.chapterList.post {
                                binding.sectionList.scrollToPosition(sectionAdapter.getItemPosition(it))
                            }
                        }
                    }
                    if (chapterAdapter.data.isNotEmpty()) {
                        changeSelectAllState()
                    }
                }

                // A failure changes nothing; listLayout is only made visible in onSuccess.
                override fun onFail(msg: String) {

                }

            })
    }
}
