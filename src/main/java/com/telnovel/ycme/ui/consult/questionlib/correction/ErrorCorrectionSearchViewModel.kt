/*
 * Runs three API calls on the io scheduler and publishes their results through LiveData. postValue
 * is used because no observeOn is applied, so callbacks arrive off the main thread. A null result
 * becomes an empty list, so observers never receive null. loadBookInfo fills both majors and
 * books, loadBookList refreshes only books, and loadData publishes one page of results. On failure
 * loadData posts an empty list and a message, while the two lookups post nothing.
 */
package com.telnovel.ycme.ui.consult.questionlib.correction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.ui.consult.book.BookItem
import com.telnovel.ycme.ui.consult.book.ProjectBookResult
import com.telnovel.ycme.ui.consult.book.ProjectItem
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class ErrorCorrectionSearchViewModel : BaseViewModel() {
    private val _majorList = MutableLiveData<List<ProjectItem>>()
    val majorList: LiveData<List<ProjectItem>> = _majorList

    private val _bookList = MutableLiveData<List<BookItem>>()
    val bookList: LiveData<List<BookItem>> = _bookList

    private val _data = MutableLiveData<List<ErrorCorrectionItem>>()
    val data: LiveData<List<ErrorCorrectionItem>>
        get() = _data

    fun loadBookInfo() {
        // Looks up books by the app-wide projectId, in contrast with loadBookList, which passes a
        // major id to the same call.
        api.getBookInfo(App.getInstance().projectId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ProjectBookResult>() {
                override fun onSuccess(data: ProjectBookResult?) {
                    _majorList.postValue(data?.projectList ?: ArrayList())
                    _bookList.postValue(data?.bookItemList ?: ArrayList())
                }

                // The failure is ignored, so majorList stays unset and the activity keeps
                // answering project clicks with its loading toast.
                override fun onFail(msg: String) {

                }
            })
    }

    fun loadBookList(majorId: Int) {
        api.getBookInfo(majorId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ProjectBookResult>() {
                override fun onSuccess(data: ProjectBookResult?) {
                    _bookList.postValue(data?.bookItemList ?: ArrayList())
                }

                override fun onFail(msg: String) {

                }
            })
    }

    fun loadData(key: String, bookId: Int?, bookPage: Int?, pageIndex: Int) {
        // The key, bookId, bookPage and pageIndex are passed through unchanged from the activity.
        api.searchErrorCorrection(key, 4, bookId, bookPage, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ErrorCorrectionResult>() {
                override fun onSuccess(data: ErrorCorrectionResult?) {
                    _data.postValue(data?.list ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    // An empty list still reaches the activity's observer. On page 1 it clears the
                    // results, and on later pages it ends load-more.
                    _data.postValue(ArrayList())
                    message.postValue(msg)
                }
            })
    }
}
