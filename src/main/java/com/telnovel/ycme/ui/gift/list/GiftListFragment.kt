/*
 * Shows one tab of gift packs, chosen by the type argument: 1 for the received list, anything else
 * for the unreceived list. Both tabs get the same GiftListViewModel from the host activity and
 * observe the matching LiveData, handing each list to GiftAdapter. Row taps first pass a login
 * check. They then open the detail screen for type 1, or jump to a mini program for other types.
 * That jump posts EVENT_UPDATE_GIFT_LIST, which sets needLoadData in every subscribed fragment so
 * its next onResume acts on it.
 */
package com.telnovel.ycme.ui.gift.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentGiftListBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.gift.detail.GiftDetailActivity
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

/**
 * Event key posted after jumping to the mini program; each subscribed fragment reacts only by
 * setting needLoadData.
 */
const val EVENT_UPDATE_GIFT_LIST = "EVENT_UPDATE_GIFT_LIST"

/**
 * A simple [Fragment] subclass.
 * Use the [GiftListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GiftListFragment : BaseFragment() {

    /**
     * newInstance stores type in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            GiftListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
    }

    /**
     * Defaults to 1 when no argument is present, so a fragment made without newInstance behaves as
     * the received tab.
     */
    private var type: Int = 1
    /**
     * Starts true so the first onResume runs its branch; cleared there and by the received-list
     * observer, and set again by EVENT_UPDATE_GIFT_LIST.
     */
    private var needLoadData: Boolean = true

    private lateinit var viewModel: GiftListViewModel
    private lateinit var adapter: GiftAdapter
    private lateinit var binding: FragmentGiftListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGiftListBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        setListener()
        EventUtils.subscribe(this@GiftListFragment, EVENT_UPDATE_GIFT_LIST,
            object : EventUtils.Callback<Any>() {
                override fun onEvent(t: Any?) {
                    needLoadData = true
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag first means one event triggers this branch once, however many resumes
        // follow.
        if (needLoadData) {
            needLoadData = false
            if (type == 1) {
                // For the received tab, this shows the list and hides the empty layout until the
                // next observed list decides again.
                binding.emptyLayout.visibility = View.INVISIBLE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun initRecyclerView() {
        adapter = GiftAdapter(type)
        binding.recyclerView.adapter = adapter
        // Loading placeholder shown until data arrives; for the unreceived tab, the observer
        // replaces it with the no-gift view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.setOnItemClickListener { _, _, position ->
            if (!App.getInstance().isLogin()) {
                ActivityJumpUtil.jumpToLogin()
                return@setOnItemClickListener
            }

            val item = adapter.getItem(position)
            if (type == 1) {
                GiftDetailActivity.start(requireContext(), item)
            } else {
                if (Utils.isWeiXinAvailable()) {
                    ActivityJumpUtil.jumpToWXMiniProgram(requireContext(), item.id)
                    // Both tabs subscribe to this event, so each one marks needLoadData, including
                    // this fragment.
                    EventUtils.postEvent(EVENT_UPDATE_GIFT_LIST)
                } else {
                    ToastUtil.showToast("手机尚未安装微信,请先安装")
                }
            }
        }
    }

    private fun bindViewModel() {
        // Scoped to the activity, so both tab fragments share one view model, and a single
        // loadData result fills both lists.
        viewModel = ViewModelProvider(requireActivity()).get(GiftListViewModel::class.java)
        if (type == 1) {
            viewModel.receivedList.observe(viewLifecycleOwner)
            { list ->
                needLoadData = false
                if (list.isEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the recycler's layout space while the empty
                    // layout is shown.
                    binding.recyclerView.visibility = View.INVISIBLE
                } else {
                    binding.emptyLayout.visibility = View.INVISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                adapter.setList(list)
            }
        } else {
            viewModel.unreceivedList.observe(viewLifecycleOwner)
            { list ->
                adapter.setEmptyView(R.layout.empty_view_no_gift)
                adapter.setList(list)
            }
        }
    }

    private fun setListener() {
        // Unlike row taps, this button opens the mini program without an item id, then posts the
        // same update event.
        throttleFirstClick(binding.btnGetGift) {
            if (Utils.isWeiXinAvailable()) {
                ActivityJumpUtil.jumpToWXMiniProgram(requireContext())
                EventUtils.postEvent(EVENT_UPDATE_GIFT_LIST)
            } else {
                ToastUtil.showToast("手机尚未安装微信,请先安装")
            }
        }
    }
}
