/*
 * Shows a paged list of messages of one type, 20 per page from the app API, with a manage mode for
 * selecting, marking read and deleting rows. The fragment reads its type and a target message id
 * from its arguments, wires the adapter, observes the activity-wide manage flag and its own view
 * model's read and remove results, then fetches page 1. After the first successful fetch it may
 * open the target message automatically. Opening a row clears its unread dot through a direct API
 * call, then opens a consult detail or a dialog whose action jumps by the message's own type. Any
 * read or delete sets stateChanged, so onDestroy posts an update event.
 */
package com.telnovel.ycme.ui.study.messagecenter

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.FragmentSystemMessageBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity
import com.quavonex.common.BaseFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class SystemMessageFragment : BaseFragment() {
    private lateinit var binding: FragmentSystemMessageBinding

    private lateinit var activityViewModel: MessageCenterViewModel
    private lateinit var viewModel: SystemMessageViewModel

    private lateinit var adapter: SystemMessageAdapter

    /**
     * One-based page requested by loadData; load-more increments it and a failed load-more rolls
     * it back.
     */
    private var pageIndex = 1
    /**
     * Sent with every list, mark-read and remove request, and also picks what readMessage does on
     * a click.
     */
    private var type = 0
    /**
     * Id of a message to open automatically once loaded; a value of 0 or below turns auto-open
     * off.
     */
    private var messageId = -1
    private var isSelectAll = false
    /**
     * Keeps showDefaultMessage to one run after a load; setId clears it to allow another.
     */
    private var defaultMessageHasShown = false
    /**
     * Set by any successful mark-read, removal or dot clearing, and read only in onDestroy.
     */
    private var stateChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // With no arguments type stays 0; with arguments but no "type" key it becomes 1.
            type = requireArguments().getInt("type", 1)
            messageId = requireArguments().getInt("id", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystemMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = SystemMessageAdapter()
        binding.recyclerView.adapter = adapter
        // Only pads get an orientation-based layout manager here; on other devices this method
        // leaves the layout manager unchanged.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(resources.configuration)
        }
        // Without an item animator, the many notifyItemChanged calls from selection toggles redraw
        // rows with no change animation.
        binding.recyclerView.itemAnimator = null

        val emptyView = View.inflate(context, R.layout.empty_view_no_data, null)
        adapter.setEmptyView(emptyView)
        // onFail decrements pageIndex again, so a retried load-more asks for the same page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            readMessage(position)
        }
        // A child click toggles that row's selection, then checkSelected recomputes the select-all
        // label and button states from the whole list.
        adapter.setOnItemChildClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            bean.isSelected = !bean.isSelected
            checkSelected()
            adapter.notifyItemChanged(position)
        }
    }

    private fun bindViewModel() {
        activityViewModel = ViewModelProvider(requireActivity())[MessageCenterViewModel::class.java]
        // The manage flag lives in the activity-scoped view model, so toggling it in the activity
        // switches this list's row mode and bottom bar.
        activityViewModel.manageSate.observe(viewLifecycleOwner) { manageState ->
            adapter.setManageState(manageState)
            adapter.notifyDataSetChanged()
            binding.manageLayout.visibility = if (manageState) View.VISIBLE else View.GONE
        }

        viewModel = ViewModelProvider(this)[SystemMessageViewModel::class.java]
        // readResult holds the ids just marked read; each is compared after toInt, and ids no
        // longer loaded are skipped.
        viewModel.readResult.observe(viewLifecycleOwner) {
            stateChanged = true
            for (id in it) {
                val message = adapter.data.firstOrNull { it.id == id.toInt() }
                message?.let {
                    it.status = 1
                    adapter.notifyItemChanged(adapter.getItemPosition(it))
                }
            }
        }

        viewModel.removeResult.observe(viewLifecycleOwner) {
            stateChanged = true
            // When the removed count equals the loaded count, page 1 is reloaded instead of
            // removing rows, so the list refills or shows the empty view; for example 20 loaded
            // and 20 removed triggers a reload.
            if (it.size == adapter.data.size) {
                pageIndex = 1
                loadData()
            } else {
                for (id in it) {
                    val message = adapter.data.firstOrNull { it.id == id.toInt() }
                    message?.let {
                        adapter.remove(it)
                    }
                }
            }
        }
    }

    private fun setListener() {
        binding.tvSelectAll.setOnClickListener {
            if (adapter.data.isEmpty()) {
                ToastUtil.showToast("暂无消息")
                return@setOnClickListener
            }
            // Flips every loaded row together, and both action buttons follow the new state.
            if (isSelectAll) {
                adapter.data.forEachIndexed { index, item ->
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
                isSelectAll = false
                binding.tvSelectAll.text = "全选"
                binding.tvSelectAll.isSelected = false

                binding.btnDelete.isEnabled = false
                binding.btnMarkAsRead.isEnabled = false
            } else {
                adapter.data.forEachIndexed { index, item ->
                    item.isSelected = true
                    adapter.notifyItemChanged(index)
                }
                isSelectAll = true
                binding.tvSelectAll.text = "取消全选"
                binding.tvSelectAll.isSelected = true

                binding.btnDelete.isEnabled = true
                binding.btnMarkAsRead.isEnabled = true
            }
        }

        binding.btnMarkAsRead.throttleFirstClick {
            // Only ids of selected rows are sent; with none selected no request is made, and the
            // outcome arrives through readResult.
            val list = adapter.data.filter { it.isSelected }.map { it.id }
            if (list.isEmpty()) {
                return@throttleFirstClick
            }
            viewModel.markAsRead(list, type)
        }

        binding.btnDelete.throttleFirstClick {
            val list = adapter.data.filter { it.isSelected }.map { it.id }
            if (list.isEmpty()) {
                return@throttleFirstClick
            }

            // The outcome arrives through removeResult, which either removes rows or reloads page
            // 1.
            viewModel.remove(list, type)
        }
    }

    /**
     * Example: with 3 of 5 rows selected both buttons are enabled and isSelectAll is false; with 5
     * of 5 it becomes true.
     */
    private fun checkSelected() {
        val result = adapter.data.count { it.isSelected }
        binding.btnDelete.isEnabled = result > 0
        binding.btnMarkAsRead.isEnabled = result > 0
        if (result == adapter.data.size) {
            isSelectAll = true
            binding.tvSelectAll.text = "取消全选"
            binding.tvSelectAll.isSelected = true
        } else {
            isSelectAll = false
            binding.tvSelectAll.text = "全选"
            binding.tvSelectAll.isSelected = false
        }
    }

    /**
     * Called on creation, load-more, full removal and setId; the request uses the current
     * pageIndex and type.
     */
    override fun loadData() {
        Network.getInstance().appApi
            .getMessageList(type, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<SystemMessage>>() {
                override fun onSuccess(data: List<SystemMessage>?) {
                    // Page 1 replaces the whole list, so any earlier selection is gone and the
                    // select-all state and buttons are reset to match.
                    if (pageIndex == 1) {
                        adapter.setList(data)
                        isSelectAll = false
                        binding.tvSelectAll.text = "全选"
                        binding.tvSelectAll.isSelected = false
                        binding.btnMarkAsRead.isEnabled = false
                        binding.btnDelete.isEnabled = false
                    } else {
                        // An empty or null later page ends load-more instead of completing it.
                        if (data != null && data.isNotEmpty()) {
                            adapter.addData(data)
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }

                    // The target message can only be found among rows loaded by the time this
                    // runs.
                    if (!defaultMessageHasShown) {
                        showDefaultMessage()
                        defaultMessageHasShown = true
                    }

                }

                override fun onFail(msg: String) {
                    // A failed first page leaves the shown list as it was; only a later page rolls
                    // back.
                    if (pageIndex > 1) {
                        pageIndex--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

            })
    }

    private fun showDefaultMessage() {
        // A target id not among the loaded rows is not opened, and loadData still marks the
        // auto-open as done.
        if (adapter.data.isEmpty() || messageId <= 0) return

        for (item in adapter.data) {
            if (item.id == messageId) {
                // indexOf turns the matching row into the adapter position readMessage expects.
                readMessage(adapter.data.indexOf(item))
            }
        }
    }

    /**
     * 已读消息
     */
    private fun readMessage(position: Int) {
        // position must index adapter.data; both the item click and showDefaultMessage pass such
        // an index.
        val bean = adapter.data[position]
        if (bean.isUnread) {
            clearDot(position) // 消除小红点
        }
        // 跳转咨询
        if (type == 1) {
            jumpToConsult(bean)
        }

        // 系统消息点击弹窗
        if (type == 2) {
            val dialog = MessageDialogFragment.newInstance(bean)
            dialog.setListener {
                jump(bean)
            }
            dialog.show(childFragmentManager, "message")
        }
    }


    // 消除小红点
    private fun clearDot(position: Int) {
        // bean and position are captured now; on success that row gets status 1 and is redrawn,
        // and a failure leaves the dot in place.
        val bean = adapter.data[position]
        Network.getInstance().appApi
            .setMessageRead(0, bean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stateChanged = true
                    bean.status = 1
                    adapter.notifyItemChanged(position)
                }

                override fun onFail(msg: String) {
                }

            })
    }


    private fun jumpToConsult(message: SystemMessage) {
        // A jumpId of 0 or below means there is no consult to open, so the click only clears the
        // dot.
        if (message.jumpId <= 0) {
            return
        }
        ConsultDetailActivity.start(requireContext(), message.jumpId, 2)
    }


    private fun jump(bean: SystemMessage) {
        // Branches on the message's own type, not the fragment's: type 1 opens a live course for
        // playType 2 or a recorded one for playType 1, type 2 opens a course pack with its title,
        // and any other type opens webUrl; a jumpId of 0 or an empty webUrl opens nothing.
        when (bean.type) {
            1 -> {
                // 课程
                if (bean.playType == 2) {
                    if (bean.jumpId != 0) {
                        ActivityJumpUtil.jumpToLiveCourse(context, bean.jumpId)
                    }
                } else if (bean.playType == 1) {
                    if (bean.jumpId != 0) {
                        ActivityJumpUtil.jumpToVodCourse(context, bean.jumpId)
                    }
                }
            }
            2 -> {
                // 课程包
                if (bean.jumpId == 0) return
                ActivityJumpUtil.jumpToCoursePack(context, bean.jumpId, bean.title)
            }
            else -> {
                if (TextUtils.isEmpty(bean.webUrl)) return
                ActivityJumpUtil.jumpWeb(context, bean.webUrl)
            }
        }

    }

    /**
     * Lets the host retarget auto-open: the flag is cleared and page 1 reloaded, so
     * showDefaultMessage runs on the fresh list.
     */
    fun setId(targetId: Int) {
        defaultMessageHasShown = false
        messageId = targetId
        pageIndex = 1
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is posted only if something was read or removed while this fragment existed.
        if (stateChanged) {
            EventUtils.postEvent("event_update_mine_data")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Matches initRecyclerView, so only pads switch layouts when the orientation changes.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig)
        }
    }

    private fun setLayoutManager(config: Configuration) {
        // Landscape gets a two-column grid; every other orientation gets a single-column list.
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            }
            else -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
        // Re-sets the same adapter so existing rows are laid out by the new manager; the guard
        // skips this when the adapter has not been created yet.
        if (::adapter.isInitialized) {
            binding.recyclerView.swapAdapter(adapter, false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, id: Int): SystemMessageFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("id", id)
            val fragment = SystemMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
