/*
 * Shows a bottom-anchored dialog that lists knowledge nodes fetched from the question API. The
 * user can toggle single nodes or all of them, and on confirm the checked nodes are handed to
 * onConfirm. Callers set preselected ids with setSelectedSubjectIds before the view is created.
 * onViewCreated then builds the adapter, wires the buttons and loads data, and the load marks
 * every node whose id is in that list. Selection state lives on each node's isSelected flag in the
 * adapter's data, and the select-all label is recomputed from it after every single-item toggle.
 */
package com.quavonex.edu.questionbank.random

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.PopListBinding
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.KnowledgeListResult
import com.quavonex.edu.questionbank.network.model.KnowledgeNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectSubjectFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SelectSubjectFragment {
            val fragment = SelectSubjectFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called with the nodes whose isSelected is true at confirm time; if it is null, confirm only
     * dismisses.
     */
    var onConfirm: ((selectedList: List<KnowledgeNode>) -> Unit)? = null

    private lateinit var binding: PopListBinding
    private lateinit var adapter: KnowledgeSubjectAdapter

    /**
     * Read only when the list loads, so ids set after the load do not mark any node.
     */
    private val selectedSubjectIds = arrayListOf<Int>()// 已选的

    fun setSelectedSubjectIds(ids: List<Int>) {
        selectedSubjectIds.clear()
        selectedSubjectIds.addAll(ids)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PopListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        // With a null item animator, the partial refreshes from notifyItemChanged redraw without
        // the change animation.
        val itemAnimator: RecyclerView.ItemAnimator? = null
        adapter = KnowledgeSubjectAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = itemAnimator
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // Flips one node, refreshes only its row, then recomputes the select-all state so the
        // label matches; for example, unchecking one of five checked nodes turns select-all off.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            changeSelectAllState()
        }
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSelectAll.setOnClickListener {
            // With no data there is nothing to toggle, so the label stays unchanged.
            if (adapter.data.isEmpty()) return@setOnClickListener
            // The view's own selected flag stores the select-all state, and the loop below drives
            // every node to that same value.
            it.isSelected = !it.isSelected
            binding.tvSelectAll.text = if (it.isSelected) "取消全选" else "全选"
            adapter.data.forEach { node ->
                node.isSelected = it.isSelected
            }
            adapter.notifyDataSetChanged()
        }
        binding.tvConfirm.setOnClickListener {
            confirm()
        }
    }

    /**
     * 根据全部选项是否被选来改变"全选"控件
     */
    private fun changeSelectAllState() {
        val selected = adapter.data.filter { it.isSelected }
        // On empty data this is true (0 == 0), which is why the load only calls it when the list
        // is non-empty.
        val isSelectedAll = selected.size == adapter.data.size
        binding.tvSelectAll.isSelected = isSelectedAll
        binding.tvSelectAll.text = if (isSelectedAll) "取消全选" else "全选"
    }

    private fun confirm() {
        onConfirm?.let {
            val selectedList = adapter.data.filter { it.isSelected }
            it.invoke(selectedList)
        }
        dismiss()
    }

    private fun loadData() {
        val projectId = App.getInstance().projectId
        val gradeId = arrayListOf(App.getInstance().projectId).toString()
        Network.getInstance().questionApi
                .getKnowledgeList(projectId, gradeId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<KnowledgeListResult>() {
                    override fun onSuccess(data: KnowledgeListResult?) {
                        data?.list?.forEach {
                            // Nodes arrive unmarked, so preselection is applied before the list
                            // goes to the adapter; a null list skips this step.
                            it.isSelected = selectedSubjectIds.contains(it.id)
                        }
                        adapter.setList(data?.list)
                        // Scrolls to the first preselected node so it is visible when the dialog
                        // opens.
                        adapter.data.firstOrNull { it.isSelected }?.let { binding.recyclerView.scrollToPosition(adapter.getItemPosition(it)) }
                        if (adapter.data.isNotEmpty()) {
                            changeSelectAllState()
                        }
                    }

                    override fun onFail(msg: String) {
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart, when the dialog window is available: full width,
        // content height, pinned to the bottom, with a transparent background so the layout's own
        // background shows.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
