/*
 * Lets the user pick tutoring projects grouped by category and saves the choice. onCreate builds
 * the nested list, then loadData fetches the categories into the shared list and pre-selects any
 * ids already stored in App's majorIds. Selection flags live on the project beans themselves and
 * are toggled by SelectProjectAdapter. The confirm button gathers the selected ids, then stores
 * and uploads the id string. Only after a successful upload does it record the first id and its
 * short name and close.
 */
package com.telnovel.ycme.ui.person.information.project

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.telnovel.ycme.databinding.ActivitySetupProjectBinding
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.ui.home.project.ProjectListBean
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectProjectActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectProjectActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySetupProjectBinding
    private lateinit var adapter: SelectProjectAdapter
    private val list = ArrayList<ProjectListBean>()
    /**
     * Rebuilt on every confirm click; uploadProjectIds later reads its first element, so it must
     * keep the order in which ids were collected.
     */
    private val selectedProjectId = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = SelectProjectAdapter(list)
        binding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        binding.btnConfirm.throttleFirstClick {
            selectedProjectId.clear()
            for (listBean in list) {
                for (it in listBean.list) {
                    if (it.isSelected) {
                        val id = it.id
                        selectedProjectId.add(id)
                    }
                }
            }
            // With nothing chosen, a toast is shown and nothing is stored or uploaded.
            if (selectedProjectId.isEmpty()) {
                ToastUtil.showShort("请至少选择一个辅导项目")
                return@throttleFirstClick
            }
            // The list's toString gives e.g. "[3, 17]"; removing the spaces yields "[3,17]", the
            // format loadData parses back.
            val ids = selectedProjectId.toString().trim().replace(" ", "")
            App.getInstance().majorIds = ids
            uploadProjectIds(ids)
        }
    }

    override fun loadData() {
        Network.getInstance().appApi.getProjectList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(data: List<ProjectListBean>?) {
                    data?.let { datas ->
                        list.clear()
                        list.addAll(datas)
                        // Splitting on runs of non-digits turns "[3,17]" into pieces including "3"
                        // and "17", which are compared against each project id's string form.
                        val savedIds = App.getInstance().majorIds.split(Regex("[^0-9]+")).toSet()
                        list.forEach { listBeam ->
                            listBeam.list!!.forEach {
                                if (savedIds.contains(it.id.toString())) {
                                    it.isSelected = true
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun uploadProjectIds(ids: String) {
        Network.getInstance().appApi.upLoadMajorIds(ids).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    if (selectedProjectId.isNotEmpty()) {
                        // Categories are walked in server order, so the first id is the first
                        // selected project of the first category that has one; e.g. ids [3,17]
                        // make 3 the current project.
                        App.getInstance().projectId = selectedProjectId.first()
                        // Every category is searched; if the id appears in more than one, the last
                        // match's shortName wins.
                        list.forEach { listBeam ->
                            listBeam.list.find {
                                it.id == selectedProjectId.first()
                            }?.also { bean ->
                                App.getInstance().projectName = bean.shortName
                            }
                        }

                        EventUtils.postEvent("event_update_home_and_live")
                    }
                    // The activity closes on any successful upload; on failure it stays open with
                    // a toast so the user can retry.
                    finish()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On tablets, a rotation must rebind the category rows so each nested grid recomputes its
        // 3- or 5-column span.
        if (Utils.isPad(this)) {
            if (::adapter.isInitialized) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
