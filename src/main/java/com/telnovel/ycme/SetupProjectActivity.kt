/*
 * Lets the user pick one project from a server-fetched, grouped list and saves the choice to
 * preferences and the shared App instance. onCreate builds the adapter before loadData and the
 * event subscription, because both callbacks use it. A choice arrives as the
 * "event_update_selected_project" event, which marks the matching beans and stores the project in
 * selectedProject. Confirm and back press both read selectedProject. Confirm saves majorIds,
 * projectName and projectId and then closes. Back press saves only majorIds, falling back to the
 * first project of the first group when nothing is selected.
 */
package com.telnovel.ycme

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.telnovel.ycme.databinding.ActivitySetupProjectBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.home.project.ProjectBean
import com.telnovel.ycme.ui.home.project.ProjectListBean
import com.telnovel.ycme.ui.home.project.SelectProjectAdapter
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetupProjectActivity : BaseActivity() {

    companion object {
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SetupProjectActivity::class.java))
        }
    }

    /**
     * project list
     */
    private val list: MutableList<ProjectListBean> = mutableListOf()

    /**
     * the project that user selected
     */
    private var selectedProject: ProjectBean? = null

    private lateinit var binding: ActivitySetupProjectBinding

    private lateinit var adapter: SelectProjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRecyclerView()
        setListener()
        loadData()

        EventUtils.subscribe(
                this,
                "event_update_selected_project",
                object : EventUtils.Callback<ProjectBean>() {
                    override fun onEvent(project: ProjectBean?) {
                        // A null event payload is ignored, so the current selection stays.
                        project ?: return
                        // Walks every group, setting selected to true on each bean whose id equals
                        // the event's and to false on all the others.
                        list.forEach {
                            it.list.forEach { bean ->
                                bean.selected = project.id == bean.id
                            }
                        }
                        // A full refresh is used because flags may change in any group.
                        adapter.notifyDataSetChanged()
                        selectedProject = project
                    }
                })
    }

    private fun initRecyclerView() {
        adapter = SelectProjectAdapter(list)
        binding.recyclerView.adapter = adapter
        // The loading layout acts as the empty view until the request answers.
        adapter.setEmptyView(R.layout.dialog_loading)
    }

    private fun setListener() {
        binding.btnConfirm.setOnClickListener {
            // Does nothing while no project is selected, so the screen stays open.
            selectedProject?.let { project ->
                SPUtils.putBoolean("is_first_set_major", false)
                // Stores a bracketed single id, e.g. id 12 becomes "[12]".
                App.getInstance().majorIds = "[" + project.id + "]"
                App.getInstance().projectName = project.shortName
                App.getInstance().projectId = project.id
                finish()
            }
        }
    }

    override fun loadData() {
        Network.getInstance().appApi
            .projectList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(projectList: List<ProjectListBean>?) {
                    // Swaps to the no-data view on any success, even when the list is null.
                    adapter.setEmptyView(R.layout.empty_view_no_data)
                    // A null result leaves the previous contents in place.
                    projectList?.let {
                        list.clear()
                        list.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(msg: String) {
                    // On failure only a toast is shown, so the loading empty view remains.
                    ToastUtil.showShort(msg)
                }
            })
    }

    override fun onBackPressed() {
        if (this.selectedProject != null) {
            SPUtils.putBoolean("is_first_set_major", false)
            App.getInstance().majorIds = "[${this.selectedProject?.id}]"
        } else {
            // With no list loaded, nothing is saved, but the screen still closes below.
            list.firstOrNull()?.list?.firstOrNull()
                .let { project ->
                    project ?: return@let
                    SPUtils.putBoolean("is_first_set_major", false)
                    App.getInstance().majorIds = "[" + project.id + "]"
                    // Posts the default so subscribers, including this screen's own handler, see
                    // it as the selection.
                    EventUtils.postEvent(
                        project,
                        "event_update_selected_project"
                    )
                }
        }
        super.onBackPressed()
    }

    /**
     * refreshes the list on tablets when the configuration changes
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Skips the refresh if the adapter has not been set yet.
        if (Utils.isPad(this) && ::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }
}
