/*
 * Fetches the flat exam list on the IO scheduler and rebuilds it into a tree of root nodes with
 * nested children before publishing it to list. No observeOn is applied, so the result goes out
 * through postValue, which works off the main thread. A failure leaves list unchanged.
 */
package com.quavonex.exam.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.exam.BaseViewModel
import com.quavonex.exam.network.ExamListResult
import com.quavonex.exam.network.ExamNode
import io.reactivex.schedulers.Schedulers

class ComputerExamListViewModel() : BaseViewModel() {

    private val _list = MutableLiveData<List<ExamNode>>()
    val list: LiveData<List<ExamNode>> get() = _list

    fun loadData() {
        api.getExamList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamListResult>() {
                override fun onSuccess(listResult: ExamListResult?) {
                    val target = ArrayList<ExamNode>()
                    listResult?.list?.forEach {
                        if (it.isRoot) {
                            target.add(it)
                        }
                    }
                    // Example: with root A (id 1), B (id 2, pid 1) and C (pid 2), A.childList
                    // becomes [B] and B.childList becomes [C].
                    findChild(target, listResult?.list ?: ArrayList())
                    _list.postValue(target)
                }

                override fun onFail(msg: String) {
                }
            })

    }

    private fun findChild(target: List<ExamNode>, resource: List<ExamNode>) {
        target.forEach { targetNode ->
            resource.forEach { resourceNode ->
                if (resourceNode.pid == targetNode.id) {
                    // A node whose childList is null takes no children, and the recursion below
                    // then walks an empty list.
                    targetNode.childList ?.add(resourceNode)
                }
            }
            findChild(targetNode.childList ?: ArrayList(), resource)
        }
    }

}
