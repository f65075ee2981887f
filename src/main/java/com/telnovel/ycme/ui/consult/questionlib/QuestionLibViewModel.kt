/*
 * Fetches two things through api: question pages for a chapter and search key, and the project's
 * chapter list. It exposes each result as read-only LiveData. Calls run on Schedulers.io() with no
 * observeOn, so results are delivered with postValue.
 */
package com.telnovel.ycme.ui.consult.questionlib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver

import io.reactivex.schedulers.Schedulers

class QuestionLibViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<QuestionItem>>()
    val data: LiveData<List<QuestionItem>>
        get() = _data

    /**
     * The values 3 and 20 are sent unchanged on every request. Only the chapter, key and page
     * index vary between calls.
     */
    fun loadData(questionChapterId: Int?, key: String, pageIndex: Int) {
        api.getQuestionLib(
            questionChapterId,
            key,
            pageIndex,
            3,
            20
        ).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<QuestionLibResult>() {
                override fun onSuccess(data: QuestionLibResult?) {
                    // A null result or a null list becomes an empty list, so observers always
                    // receive a non-null list.
                    _data.postValue(data?.list ?: mutableListOf())
                }

                override fun onFail(msg: String) {
                    // The empty list is posted before the error message, so the page still gets a
                    // result when a request fails.
                    _data.postValue(mutableListOf())
                    message.postValue(msg)
                }

            })
    }

    private val _chapterList = MutableLiveData<List<QuestionChapter>>()
    val chapterList: LiveData<List<QuestionChapter>>
        get() = _chapterList

    fun loadQuestionChapter() {
        api.getQuestionChapter(App.getInstance().projectId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<QuestionChapter>>() {
                override fun onSuccess(data: List<QuestionChapter>?) {
                    _chapterList.postValue(data ?: mutableListOf())
                }

                // A failure here posts nothing, so chapterList keeps whatever value it held
                // before.
                override fun onFail(msg: String) {
                }

            })
    }
}
