/*
 * Fetches an exam's details and its share info on the IO scheduler and publishes them through
 * LiveData for ExamInfoActivity. Results use postValue because they arrive off the main thread. A
 * failed detail load posts null to data and the error text to message, which comes from
 * BaseViewModel; a failed share load is dropped, so shareInfo keeps its previous value.
 */
package com.quavonex.exam.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.exam.BaseViewModel
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.network.ShareInfo

import io.reactivex.schedulers.Schedulers

class ExamInfoViewModel : BaseViewModel() {

    private val _data = MutableLiveData<ExamInfo>()
    val data: LiveData<ExamInfo> = _data
    private val _shareInfo = MutableLiveData<ShareInfo>()
    val shareInfo: LiveData<ShareInfo> = _shareInfo

    /**
     * majorId falls back to App's projectId when the caller omits it.
     */
    fun loadData(examId: Int, majorId: Int = App.getInstance().projectId) {
        // The second API parameter keeps its default value
        api.getExamInfo(examId, majorId = majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamInfo>() {
                override fun onSuccess(data: ExamInfo) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun loadShareInfo(examId: Int, majorId: Int = App.getInstance().projectId) {
        api.getQuestionShareInfo(examId, majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ShareInfo>() {
                override fun onSuccess(data: ShareInfo) {
                    _shareInfo.postValue(data)
                }

                // Nothing is posted here, so observers keep any earlier share info.
                override fun onFail(msg: String) {}
            })
    }
}
