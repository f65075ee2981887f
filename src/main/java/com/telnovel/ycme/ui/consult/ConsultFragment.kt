/*
 * Shows the consult screen, with a card for the latest question and a grid or list of consult
 * entries. The fragment asks ConsultViewModel to load data on start, on pull-to-refresh and on the
 * "event_update_consult" event. The LiveData result goes to showData, which fills the card and
 * rebuilds the shared item list. That list is the one the adapter was built with, so changing it
 * and calling notifyDataSetChanged updates the rows. Item clicks send logged-in users to a screen
 * chosen by item type.
 */
package com.telnovel.ycme.ui.consult

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telnovel.ycme.databinding.FragmentConsultBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.consult.book.BookCorrectionActivity
import com.telnovel.ycme.ui.consult.myconsult.MyConsultActivity
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity
import com.telnovel.ycme.ui.consult.question.ConsultQuestionActivity
import com.telnovel.ycme.ui.consult.questionlib.QuestionLibActivity
import com.telnovel.ycme.ui.consult.questionlib.correction.ErrorCorrectionSearchActivity
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager

/**
 * A simple [Fragment] subclass.
 * Use the [ConsultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ConsultFragment : BaseFragment() {
    private lateinit var binding:FragmentConsultBinding
    /**
     * Latest result from the view model; null until the first load and after a failed load.
     */
    private var data: ConsultData? = null
    /**
     * The same instance is passed to ConsultAdapter, so the click handler and showData both work
     * on the adapter's rows.
     */
    private val list = ArrayList<ConsultItem>()
    private lateinit var adapter: ConsultAdapter
    private lateinit var viewModel: ConsultViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConsultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
        bindViewModel()
        // Order matters here: bindViewModel sets the lateinit viewModel that loadData uses, and
        // the adapter must exist before the observer's showData notifies it.
        loadData()

        binding.refreshLayout.setOnRefreshListener { loadData() }
        EventUtils.subscribe(this, "event_update_consult", object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = ConsultAdapter(list)
        binding.recyclerView.adapter = adapter
        // The layout manager is chosen from orientation only on a pad.
        if (Utils.isPad(context)) {
            val configuration = resources.configuration
            setLayoutManager(configuration)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!App.getInstance().isLogin) {
                ActivityJumpUtil.jumpToLogin(context)
                return@setOnItemClickListener
            }
            // Position indexes the shared list, which is also the adapter's data.
            val item = list[position]

            // Type values map to screens; any type other than 1 to 5 does nothing on click.
            when (item.type) {
                1 -> BookCorrectionActivity.start(requireContext())
                2 -> ConsultQuestionActivity.start(requireContext())
                3 -> ARouter.getInstance().build("/chat/customService").navigation()
                4 -> QuestionLibActivity.start(requireContext())
                5 -> ErrorCorrectionSearchActivity.start(requireContext())
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)

        // A failed load posts null, so data becomes null and showData skips its work, but the
        // refresh spinner still stops.
        viewModel.data.observe(viewLifecycleOwner, Observer<ConsultData> {
            data = it
            showData()
            binding.refreshLayout.finishRefresh()
        })
    }

    private fun setListener() {
        throttleFirstClick(binding.myConsultLayout) {
            MyConsultActivity.start(requireContext())
        }
        throttleFirstClick(binding.consultLayout) {
            // Tapping the card does nothing until a load has succeeded.
            data?.let {
                ConsultDetailActivity.start(requireContext(), it.question.id)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    private fun showData() {
        data?.let {
            // With no question, the card is hidden and the empty-state view is shown.
            if (it.question == null) {
                binding.consultLayout.setVisibility(View.GONE)
                binding.noConsult.setVisibility(View.VISIBLE)
            } else {
                binding.consultLayout.setVisibility(View.VISIBLE)
                binding.noConsult.setVisibility(View.GONE)

                val iconUrl = it.question.iconUrl
                GlideManager.showImage(
                    context, iconUrl, binding.ivIcon
                )
                binding.tvConsultCategory.setText(it.question.category)
                TextUtils.isEmpty(it.question.title)
                // A null or empty title hides the title view so no blank line takes up space.
                if (it.question.title == null || it.question.title.isEmpty()) {
                    binding.tvConsultTitle.visibility = View.GONE
                } else {
                    binding.tvConsultTitle.visibility = View.VISIBLE
                    binding.tvConsultTitle.text = it.question.title
                }

                binding.tvConsultContent.text = it.question.content
                binding.tvConsultTime.text = it.question.date
                binding.tvConsultReplyStateText.text = it.question.replyText
                binding.tvConsultReplyStateText.setTextColor(it.question.replyTextColor)
            }
            // The list is rebuilt on each load, so the error-correction entry is added once per
            // load and always sits last.
            list.clear()
            it.list?.let { items -> list.addAll(items) }
            //添加纠错搜索
            val item = ConsultItem()
            item.title="纠错查询"
            item.desc="提供图书纠错搜索服务"
            // Type 5 makes the adapter use the local icon and makes a click open
            // ErrorCorrectionSearchActivity.
            item.type=5
            list.add(item)
            adapter.notifyDataSetChanged()

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pads choose the layout manager again when the device rotates.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig)
        }
    }

    private fun setLayoutManager(config: Configuration) {
        // Landscape uses two columns (GridLayoutManager span 2); portrait uses a single-column
        // vertical list.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(GridLayoutManager(context, 2))
        } else {
            binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ConsultFragment.
         */
        @JvmStatic
        fun newInstance(): ConsultFragment {
            return ConsultFragment()
        }
    }
}
