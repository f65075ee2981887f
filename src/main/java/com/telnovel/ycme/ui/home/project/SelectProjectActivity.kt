/*
 * Lets the user pick one project from grouped lists loaded through the view model. Results flow
 * from the view model's LiveData into the shared list, which the group adapter renders; each
 * group's nested adapter renders that group's projects. Taps come back as events. A no-change
 * event just closes the screen. An update event rewrites selection flags across all groups, stores
 * the chosen id on the App instance and closes. initRecyclerView must run before bindViewModel and
 * the subscriptions, since both use the adapter.
 */
package com.telnovel.ycme.ui.home.project

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.databinding.ActivitySelectProjectBinding
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

class SelectProjectActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectProjectBinding
    private lateinit var adapter: SelectProjectAdapter
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; that lets notifyDataSetChanged show new data.
     */
    private val list = ArrayList<ProjectListBean>()
    private lateinit var viewModel: SelectProjectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()

        EventUtils.subscribe(
            this,
            "event_selected_project_not_change",
            object : EventUtils.Callback<Any>() {
                override fun onEvent(data: Any) {
                    finish()
                }
            })

        EventUtils.subscribe(
            this,
            "event_update_selected_project",
            object : EventUtils.Callback<ProjectBean>() {
                override fun onEvent(data: ProjectBean?) {
                    data?.let {
                        list.forEach {
                            val subList = it.list
                            subList.forEach {
                                // Writes true on items whose id matches and false on all others,
                                // so a mark left on an earlier project is cleared; picking id 7
                                // unmarks a previously marked id 3.
                                it.isSelected = data.id == it.id
                            }
                        }
                        adapter.notifyDataSetChanged()
                        App.getInstance().projectId = data.id
                        finish()
                    }
                }
            })
    }

    private fun initRecyclerView() {
        adapter = SelectProjectAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(SelectProjectViewModel::class.java)
        viewModel.data.observe(this, Observer {
            it?.let {
                list.clear()
                list.addAll(it)
                // mark the currently chosen project in each group
                for (listBean in list) {
                    // Only the first match in each group is marked, and no flag is cleared, so
                    // marks already set on the incoming beans remain.
                    val projectBean = listBean.list.find { it.id == App.getInstance().projectId }
                    projectBean?.isSelected = true
                }
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.message.observe(this, Observer {
            ToastUtil.showShort(it)
        })
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinding makes the group adapter rebuild each grid with the span count for the new
        // orientation; the check skips this while the adapter is still unset.
        if (Utils.isPad(this)) {
            if (this::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectProjectActivity::class.java))
        }
    }
}
