/*
 * Loads an exam's info and its question list for one record on the io scheduler, then posts the
 * results to LiveData. Question parts are flattened into ExamUIModel groups, and each question
 * gets a running zero-based index across all parts. A question whose id appears in an earlier
 * model's childQuestionIdList is added to that model instead of starting a new one. A failure
 * posts null info or an empty list, so observers see both as ordinary values.
 */
package com.quavonex.exam.ui.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.BaseViewModel
import com.quavonex.exam.network.ExamInfo
import com.quavonex.exam.network.ExamPartItem
import com.quavonex.exam.network.ExamUIModel
import com.quavonex.exam.network.QuestionItem
import io.reactivex.schedulers.Schedulers

class ExamAnalysisViewModel : BaseViewModel() {
    private val _examInfo = MutableLiveData<ExamInfo>()
    val examInfo: LiveData<ExamInfo> = _examInfo
    private val _data = MutableLiveData<List<ExamUIModel>>()
    val data: LiveData<List<ExamUIModel>> = _data

    fun loadExamInfo(examId: Int, recordId: Int) {
        // There is no observeOn, so the callbacks may run off the main thread. postValue delivers
        // the result to main-thread observers either way.
        api.getExamInfo(examId, recordId)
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

    fun loadData(examId: Int, recordId: Int) {
        api.getQuestionList(examId, recordId, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<ExamPartItem>>() {
                    override fun onSuccess(data: List<ExamPartItem>?) {
                        val listOf = parseData(data)
                        _data.postValue(listOf)
                    }

                    override fun onFail(msg: String) {
                        _data.postValue(mutableListOf())
                    }
                })
    }

    private fun parseData(data: List<ExamPartItem>?): ArrayList<ExamUIModel> {
        if (data == null) return ArrayList()
        val examUIModels = ArrayList<ExamUIModel>()
        var count = 0
        var oldQuestionCount = 0
        data.forEach { examPartItem ->
            val format = StringUtil.format("%d-%d题", oldQuestionCount + 1, examPartItem.questionList.size + oldQuestionCount)
            examPartItem.questionList.forEach { questionItem ->
                questionItem.index = count++
                val model = examUIModels.firstOrNull { it.childQuestionIdList.contains(questionItem.id) }
                if (model == null) {
                    examUIModels.add(createModel(examPartItem.partName, format, examPartItem.partDescription
                            ?: "", questionItem))
                } else {
                    model.addQuestion(questionItem)
                }
            }
            oldQuestionCount += examPartItem.questionList.size
        }
        return examUIModels
    }

    private fun createModel(questionType: String, questionIndexRange: String, questionPartDescription: String, item: QuestionItem): ExamUIModel {
        val model = ExamUIModel()
        model.questionList.add(item)
        model.questionIndexRange = questionIndexRange
        model.questionPartType = questionType
        model.questionPartDescription = questionPartDescription
        // These ids decide which later questions are merged into this model.
        item.selfRelate?.let {
            model.childQuestionIdList.addAll(it)
        }
        item.medicalQuestionType?.let {
            // A3 and A4 questions store their stem as shared content, with a null stem stored as
            // an empty string. B questions store their options, and other types store nothing.
            when (it) {
                "A3", "A4" -> {
                    model.commonContent.add(item.stem ?: "")
                }
                "B" -> {
                    model.commonContent.addAll(item.option)
                }
            }
        }
        return model
    }
}
