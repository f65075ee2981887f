/*
 * Loads an exam's share info, metadata and question list through api calls on the io scheduler,
 * and publishes each result to its LiveData with postValue, so callbacks can run off the main
 * thread. parseData turns the parts into ExamUIModel entries and merges a question into an earlier
 * model when that model's childQuestionIdList holds its id. uploadAnswer takes the pending answers
 * out of AnswerManager.map and puts them back if the upload fails. submitAnswer first uploads any
 * pending tempMap and map answers, then submits the counts and raw score from onComplete, and
 * reports through submitResult and message.
 */
package com.quavonex.exam.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.BaseViewModel
import com.quavonex.exam.network.AnswerCardItem
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.network.ExamPartItem
import com.quavonex.exam.network.ExamUIModel
import com.quavonex.exam.network.QuestionItem
import com.quavonex.exam.network.ShareInfo
import com.quavonex.exam.network.SubmitResult
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException

class ExamQuestionViewModel : BaseViewModel() {
    /**
     * Failures are ignored, so shareInfo keeps its previous value.
     */
    fun loadShareInfo(examId: Int, majorId: Int = App.getInstance().getProjectId()) {
        api.getQuestionShareInfo(examId, majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ShareInfo>() {
                override fun onSuccess(data: ShareInfo?) {
                    _shareInfo.postValue(data)
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * Written only by loadShareInfo's success callback.
     */
    private val _shareInfo = MutableLiveData<ShareInfo>()
    val shareInfo: LiveData<ShareInfo> = _shareInfo

    /**
     * On failure this posts null, so observers also get a value when the call fails.
     */
    fun loadExamInfo(examId: Int, majorId: Int = App.getInstance().getProjectId()) {
        api.getExamInfo(examId, majorId = majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamInfo>() {
                override fun onSuccess(data: ExamInfo?) {
                    _examInfo.postValue(data)
                }

                override fun onFail(msg: String) {
                    _examInfo.postValue(null)
                }
            })
    }

    private val _examInfo = MutableLiveData<ExamInfo>()
    val examInfo: LiveData<ExamInfo> = _examInfo

    /**
     * A failed request posts an empty list, which matches what parseData returns for null data.
     */
    fun loadData(examId: Int, majorId: Int = App.getInstance().getProjectId()) {
        api.getQuestionList(examId, majorId = majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ExamPartItem>>() {
                override fun onSuccess(data: List<ExamPartItem>?) {
                    val list = parseData(data)
                    _data.postValue(list)
                }

                override fun onFail(msg: String) {
                    _data.postValue(arrayListOf())
                }
            })
    }

    private val _data = MutableLiveData<MutableList<ExamUIModel>>()
    val data: LiveData<MutableList<ExamUIModel>> = _data

    /**
     * For parts of 120 and 30 questions, the ranges are "1-120题" and "121-150题", and index runs
     * from 0 to 149 across both parts.
     */
    private fun parseData(data: List<ExamPartItem>?): ArrayList<ExamUIModel> {
        if (data == null) {
            return ArrayList()
        }
        val list = ArrayList<ExamUIModel>()
        var index = 0
        var questionNum = 0
        // i is the part's position and becomes questionPartIndex.
        data.forEachIndexed { i, examPartItem ->
            // 题号范围，例如：1-120题
            val questionIndexRange =
                StringUtil.format("%d-%d题", questionNum + 1, questionNum + examPartItem.questionList.size)
            examPartItem.questionList.forEach {
                // The index is numbered globally across all parts, not per part.
                it.index = index++
                // 与已有题目关联的子题并入同一个模型
                var model = list.firstOrNull { exam ->
                    exam.childQuestionIdList.contains(it.id)
                }
                // Only models already in the list are searched, so a child question that comes
                // before its parent starts a model of its own, using that child's part data.
                if (model == null) {
                    model = createModel(
                        i,
                        examPartItem.partName,
                        questionIndexRange,
                        examPartItem.partDescription ?: "",
                        it
                    )
                    list.add(model)
                } else {
                    model.addQuestion(it)
                }
            }
            // This advances after the range string is built, so the next part's range starts where
            // this one ended.
            questionNum += examPartItem.questionList.size
        }
        return list
    }

    /**
     * The first question's selfRelate ids fill childQuestionIdList, which routes later questions
     * with those ids into this model. Type B stores the question's options as shared content and
     * A3/A4 store its stem. Other types leave commonContent empty.
     */
    private fun createModel(
        i: Int,
        questionType: String,
        questionIndexRange: String,
        questionPartDescription: String,
        question: QuestionItem
    ): ExamUIModel {
        val model = ExamUIModel()
        model.questionPartIndex = i
        model.questionPartType = questionType
        model.questionPartDescription = questionPartDescription
        model.questionIndexRange = questionIndexRange
        model.questionList.add(question)
        question.selfRelate?.let {
            model.childQuestionIdList.addAll(it)
        }
        when (question.medicalQuestionType) {
            "B" -> {
                model.commonContent.addAll(question.option)
            }
            "A3",
            "A4" -> {
                model.commonContent.add(question.stem ?: "")
            }
        }
        return model
    }

    /**
     * The map is copied and cleared before the request, so answers recorded during the upload stay
     * in AnswerManager.map for the next upload. AnswerManager.uploading is true while the request
     * is in flight.
     */
    fun uploadAnswer(examId: Int) {
        AnswerManager.uploading = true
        val map = LinkedHashMap<Int, AnswerCardItem>()
        map.putAll(AnswerManager.map)
        AnswerManager.map.clear()
        val gson = Gson()
        val maps = LinkedHashMap<Int, Params>(map.size)
        // Gson writes a LinkedHashMap with Int keys as a JSON object whose keys are strings, in
        // insertion order.
        map.forEach { (key, value) ->
            maps[key] = Params(value.questionId, value.userAnswer, value.score, value.result)
        }
        val json = gson.toJson(maps)
        api.uploadAnswer(examId, json)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    AnswerManager.uploading = false
                }

                override fun onFail(msg: String) {
                    // 上传失败时放回待上传的答案
                    AnswerManager.map.putAll(map)
                    AnswerManager.uploading = false
                }
            })
    }

    /**
     * The pending answers are cleared only when the upload succeeds. When both maps are empty, the
     * answers are submitted without an upload.
     */
    private fun saveAndSubmit(
        examQuestionId: Int, recordId: Int, time: String, list: List<AnswerCardItem>
    ) {
        if (!AnswerManager.tempMap.isEmpty() || !AnswerManager.map.isEmpty()) {
            val map = LinkedHashMap<Int, AnswerCardItem>()
            if (!AnswerManager.tempMap.isEmpty()) map.putAll(AnswerManager.tempMap)
            // map is added after tempMap, so its entry wins when both hold the same key.
            if (!AnswerManager.map.isEmpty()) map.putAll(AnswerManager.map)
            val gson = Gson()
            val maps = LinkedHashMap<Int, Params>(map.size)
            map.forEach { (key, value) ->
                maps[key] = Params(value.questionId, value.userAnswer, value.score, value.result)
            }
            val json = gson.toJson(maps)
            api.uploadAnswer(examQuestionId, json)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        AnswerManager.tempMap.clear()
                        AnswerManager.map.clear()
                    }

                    // Exceptions pass through getMsg, so transport errors reach convertMsg as a
                    // category message rather than raw text.
                    override fun onError(e: Throwable) {
                        onFail(getMsg(e))
                    }

                    override fun onFail(msg: String) {
                        convertMsg(msg)
                        _submitResult.postValue(false to -1)
                    }

                    override fun onComplete() {
                        // The final submit is chained here, after the answer upload.
                        submit(examQuestionId, recordId, time, list)
                    }
                })
        } else {
            submit(examQuestionId, recordId, time, list)
        }
    }

    /**
     * result 3 counts as correct, 0 as wrong, and any other value as missed. For results [3, 0, 1,
     * 3] with scores of 2 each, that gives correct 2, wrong 1, missed 1 and rawScore 4.0.
     */
    private fun submit(
        examQuestionId: Int, recordId: Int, time: String, list: List<AnswerCardItem>
    ) {
        val correctNum = list.count { it.result == 3 }
        val wrongNum = list.count { it.result == 0 }
        val missNum = list.size - correctNum - wrongNum
        var rawScore = 0.0
        list.forEach { question ->
            if (question.result == 3) {
                rawScore += question.score.toDouble()
            }
        }
        api.submitAnswer(
            examQuestionId,
            recordId,
            correctNum,
            missNum,
            wrongNum,
            rawScore,
            time
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<SubmitResult>() {
                override fun onSuccess(data: SubmitResult?) {
                    // A success with no body reports the record id as -1.
                    _submitResult.postValue(true to (data?.recordId ?: -1))
                }

                override fun onError(e: Throwable) {
                    onFail(getMsg(e))
                }

                override fun onFail(msg: String) {
                    convertMsg(msg)
                    _submitResult.postValue(false to -1)
                }
            })
    }

    /**
     * This public entry always goes through saveAndSubmit, so pending answers are uploaded before
     * submitting.
     */
    fun submitAnswer(
        examId: Int, recordId: Int, duration: String, answerList: List<AnswerCardItem>
    ) {
        saveAndSubmit(examId, recordId, duration, answerList)
    }

    /**
     * Unlike submit, this overload puts every answer into the submit call as a JSON array,
     * together with projectId.
     */
    private fun submitAnswer(
        examQuestionId: Int,
        recordId: Int,
        time: String,
        list: List<AnswerCardItem>,
        projectId: Int
    ) {
        val correctNum = list.count { it.result == 3 }
        val wrongNum = list.count { it.result == 0 }
        val missNum = list.size - correctNum - wrongNum
        var rawScore = 0.0
        list.forEach { question ->
            if (question.result == 3) {
                rawScore += question.score.toDouble()
            }
        }
        val gson = Gson()
        // The array keeps the list order and has no keys, unlike the keyed object in uploadAnswer.
        val maps = ArrayList<Params>(list.size)
        list.forEach {
            maps.add(Params(it.questionId, it.userAnswer, it.score, it.result))
        }
        val json = gson.toJson(maps)
        api.submitAnswer(
            examQuestionId,
            recordId,
            json,
            correctNum,
            missNum,
            wrongNum,
            rawScore,
            time,
            projectId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<SubmitResult>() {
                override fun onSuccess(data: SubmitResult?) {
                    _submitResult.postValue(true to (data?.recordId ?: -1))
                }

                override fun onError(e: Throwable) {
                    onFail(getMsg(e))
                }

                override fun onFail(msg: String) {
                    convertMsg(msg)
                    _submitResult.postValue(false to -1)
                }
            })
    }

    /**
     * When there is no connection, a ConnectException or a SocketTimeoutException, this returns
     * the same not-connected message. Any other error is treated as a server error.
     */
    private fun getMsg(e: Throwable): String {
        if (!NetworkUtils.isConnected()) {
            return "网络未连接"
        }
        return if (e is ConnectException) {
            "网络未连接"
        } else if (e is SocketTimeoutException) {
            "网络未连接"
        } else {
            "服务器异常"
        }
    }

    /**
     * Turns the category messages into submit-failure text for message. The not-connected message
     * becomes a prompt to check the network, and server or data errors become a prompt to contact
     * the teacher. Any other text is posted unchanged.
     */
    private fun convertMsg(msg: String) {
        when (msg) {
            "网络未连接" -> message.postValue("交卷失败！请查看网络是否正常")
            "服务器异常",
            "数据异常" -> message.postValue("交卷失败！请联系老师进行解决")
            else -> message.postValue(msg)
        }
    }

    /**
     * first is the success flag; second is the returned record id, or -1 on failure or when none
     * is returned.
     */
    private val _submitResult = MutableLiveData<Pair<Boolean, Int>>()
    val submitResult: LiveData<Pair<Boolean, Int>> = _submitResult
}
