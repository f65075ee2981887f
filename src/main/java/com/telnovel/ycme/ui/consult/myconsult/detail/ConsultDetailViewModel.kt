/*
 * Loads one consult's detail page on the IO scheduler and splits the single result into four
 * LiveData streams: detail, replies, related questions and reward info. It also submits an
 * evaluation and reports the outcome as a Boolean. Callbacks may run off the main thread, so every
 * update goes through postValue. The api and message members come from BaseViewModel.
 */
package com.telnovel.ycme.ui.consult.myconsult.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultDetail
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultDetailResult
import com.telnovel.ycme.ui.consult.questionlib.detail.ConsultReply
import com.telnovel.ycme.ui.consult.questionlib.detail.RewardInfo
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import io.reactivex.schedulers.Schedulers

class ConsultDetailViewModel : BaseViewModel() {

    private val _data = MutableLiveData<ConsultDetail>()
    val data: LiveData<ConsultDetail> get() = _data

    private val _replyList = MutableLiveData<List<ConsultReply>>()
    val replyList: LiveData<List<ConsultReply>> get() = _replyList

    private val _relatedQuestionList = MutableLiveData<List<RelatedQuestion>>()
    val relatedQuestionList: LiveData<List<RelatedQuestion>> get() = _relatedQuestionList

    // 赏钱详情
    private val _rewardInfo = MutableLiveData<RewardInfo>()
    val rewardInfo: LiveData<RewardInfo> get() = _rewardInfo

    // 加载咨询详情、回复列表、相关问题和赏钱详情
    fun loadData(type: Int, id: Int, pageIndex: Int) {
        // Page size is fixed at 10 per request, and pageIndex is passed through unchanged.
        api.getConsultDetail(type, id, pageIndex, 10)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ConsultDetailResult>() {
                override fun onSuccess(data: ConsultDetailResult?) {
                    _data.postValue(data?.detail)
                    // A null result or missing replyResult becomes an empty list, so observers of
                    // the two list streams never receive null on success.
                    _replyList.postValue(data?.replyResult?.replyList ?: ArrayList())
                    _relatedQuestionList.postValue(data?.relatedQuestions ?: ArrayList())
                    _rewardInfo.postValue(data?.rewardInfo)
                }

                override fun onFail(msg: String) {
                    // Failure resets detail and both lists but leaves rewardInfo untouched, so it
                    // keeps whatever was posted before.
                    _data.postValue(null)
                    _replyList.postValue(ArrayList())
                    _relatedQuestionList.postValue(ArrayList())
                    // The error text is routed through the base class's message stream rather than
                    // shown here.
                    message.postValue(msg)
                }
            })
    }

    private val _evaluateResult = MutableLiveData<Boolean>()
    val evaluateResult: LiveData<Boolean> get() = _evaluateResult

    fun submitEvaluation(id: Int, content: String, rate: Int) {
        api.submitEvaluation(id, content, rate)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // The response body is ignored, and any successful response counts as true.
                    _evaluateResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _evaluateResult.postValue(false)
                    // Unlike loadData, a failure here is shown as a toast directly, in addition to
                    // posting false.
                    ToastUtil.showShort(msg)
                }
            })
    }

}
