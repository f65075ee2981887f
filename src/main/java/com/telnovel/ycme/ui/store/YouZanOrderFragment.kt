/*
 * Shows the user's orders as a paged, pull-to-refresh list and lets them cancel an order after a
 * confirmation dialog. On the first resume it checks for a token cached on App, fetching one
 * through yzLogin if it is empty, and only then asks YouZanOrderViewModel for a page. Pages come
 * back through the view model's data LiveData, and pageIndex decides whether a page replaces the
 * list or is appended to it. A cancelled order number comes back through cancelResult and its row
 * is removed, while a message containing 40009 fetches a new token and reloads the current page.
 */
package com.telnovel.ycme.ui.store

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telnovel.ycme.R
import com.telnovel.ycme.network.Network
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.DialogUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.Utils
import com.quavonex.purchase.databinding.FragmentYouZanOrderBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class YouZanOrderFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): YouZanOrderFragment {
            return YouZanOrderFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var viewModel: YouZanOrderViewModel
    private lateinit var adapter: YouZanOrderAdapter
    /**
     * One-based page number. The data observer reads it when a response arrives, not when the
     * request was sent, so 1 replaces the list and any higher value appends.
     */
    private var pageIndex = 1
    private lateinit var binding: FragmentYouZanOrderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentYouZanOrderBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }
    /**
     * Lets the token check and first load run only on the first resume; later loads come from
     * refresh, load-more or a new token.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            checkToken()
        }
    }

    private fun initRecyclerView() {
        adapter = YouZanOrderAdapter()
        binding.recyclerView.adapter = adapter
        // The layout manager is chosen here only on pads, so on phones none is assigned in this
        // method.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(resources.configuration)
        }
        // The loading layout acts as the empty view until the first page arrives, when
        // bindViewModel swaps in the no-data layout.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is raised before the request, so after page 1 is shown, reaching the
            // end asks for page 2.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/main/store")
                .withString("url", "https://shop.example/wsctrade/order/list?type=all")
                .navigation()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val order: YouZanOrder = this@YouZanOrderFragment.adapter.getItem(position)
            cancelOrder(order.orderNo)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(YouZanOrderViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner, {
            // The view model posts an empty list on failure too, so a failed first page shows the
            // no-data view and a failed later page ends load-more.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                binding.refreshLayout.finishRefresh()
                adapter.setList(it)
            } else {
                if (it.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })

        viewModel.cancelResult.observe(viewLifecycleOwner, {
            // Only the first row with a matching order number is removed, and nothing happens if
            // the list no longer holds it.
            val order=adapter.data.firstOrNull { order ->
                order.orderNo == it
            }
            order?.let {
                adapter.remove(order)
            }
        })

        // Error code 40009 in the message triggers a fresh token
        viewModel.message.observe(viewLifecycleOwner, {
            if (it.contains("40009"))
                getToken()
        })
    }

    private fun checkToken() {
        val youZanToken = App.getInstance().youZanToken
        // An empty cached token means login runs first, and its success callback starts the load.
        if (youZanToken.isEmpty()) {
            getToken()
        } else {
            loadData()
        }
    }

    private fun getToken() {
        // The stored ID defaults to an empty string. On failure nothing is loaded, so the list
        // keeps whatever empty view it has.
        val id = SPUtils.getString("ID", "")
        Network.getInstance().getAppApi().yzLogin(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<YouzanTokenData?>() {
                override fun onSuccess(data: YouzanTokenData?) {
                    // A null token is stored as an empty string, so the next checkToken will try
                    // to log in again.
                    App.getInstance().youZanToken = data?.accessToken ?: ""
                    loadData()
                }

                override fun onFail(msg: String) {
                }
            })
    }

    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

    private fun cancelOrder(orderNo: String) {
        // Only confirming the dialog calls cancelOrder, and the row is removed later, when
        // cancelResult reports success.
        DialogUtils.showCustomDialog(
            context,
            "确定取消订单吗",
            "",
            "点错了",
            "取消订单",
            null
        ) { view: View? ->
            viewModel.cancelOrder(orderNo)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only pads switch layouts on rotation, which matches initRecyclerView.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig)
        }
    }

    private fun setLayoutManager(newConfig: Configuration) {
        // Landscape gives a two-column staggered grid, and any other orientation gives a
        // single-column list.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
