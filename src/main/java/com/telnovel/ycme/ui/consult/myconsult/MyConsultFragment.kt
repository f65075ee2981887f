/*
 * Shows one page of the user's consultation list for the type passed in its arguments, fetched
 * from getMyConsult 20 items at a time. pageIndex is the shared state. Pull-to-refresh, a
 * RESULT_OK return from the detail screen and the first onResume all load page 1, while the
 * load-more footer increments it first. loadData runs the request on an IO thread and delivers to
 * the main thread, where showData either replaces the list for page 1 or appends and updates the
 * footer.
 */
package com.telnovel.ycme.ui.consult.myconsult

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentMyConsultBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity
import com.telnovel.ycme.ui.consult.questionlib.QuestionItem
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibResult
import com.quavonex.common.BaseFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Argument key shared by newInstance and onCreate for the list type.
 */
internal val TYPE = "type"

/**
 * 咨询列表
 */
class MyConsultFragment : BaseFragment() {
    private lateinit var binding: FragmentMyConsultBinding
    /**
     * Stays 0 when no arguments are set, and is sent as is with every request.
     */
    private var type: Int = 0
    private lateinit var adapter: MyConsultAdapter
    /**
     * Backing list handed to the adapter; item clicks read from it by position.
     */
    private val list = mutableListOf<QuestionItem>()
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyConsultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    private var isFirst = true

    override fun onResume() {
        super.onResume()
        // Loads only on the first resume. Returning to an already loaded tab resumes it again
        // under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and this check stops it from fetching
        // again.
        if (isFirst) {
            loadData()
            isFirst = false
        }

    }

    private fun initRecyclerView() {
        adapter = MyConsultAdapter(list)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_no_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so after page 1 the first load-more asks for page 2.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            ConsultDetailActivity.start(requireContext(), item.id, launcher)
        }

    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()

        }
    }

    override fun loadData() {
        Network.getInstance()
            .appApi.getMyConsult(type, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<QuestionLibResult>() {
                override fun onSuccess(data: QuestionLibResult?) {
                    showData(data?.list)
                }

                override fun onFail(msg: String) {
                    showData(null)
                    ToastUtil.showShort(msg)
                }

            })
    }

    private fun showData(data: List<QuestionItem>?) {
        // Page 1 clears and replaces the list, so a failure, which passes null, leaves it empty.
        // Later pages append, and an empty or failed page ends load-more.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            list.clear()
            if (null != data) {
                list.addAll(data)
            }
            adapter.setList(list)
        } else {
            if (data.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(data)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

    }


    companion object {
        /**
         * @return A new instance of fragment MyConsultFragment.
         */
        @JvmStatic
        fun newInstance(type: Int) =
                MyConsultFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TYPE, type)
                    }
                }
    }
}
