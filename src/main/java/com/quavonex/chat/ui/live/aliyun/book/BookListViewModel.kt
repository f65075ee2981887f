/*
 * Fetches a course's goods list on the IO scheduler and publishes it through bookList. The
 * fragment sees only the read-only LiveData.
 */
package com.quavonex.chat.ui.live.aliyun.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.chat.BaseViewModel
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import io.reactivex.schedulers.Schedulers

class BookListViewModel : BaseViewModel() {
    private val _bookList = MutableLiveData<List<BookItem>>()
    val bookList: LiveData<List<BookItem>> = _bookList

    fun loadBookList(courseId: Int) {
        api.getBookList(courseId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<BookItem>>() {
                override fun onSuccess(data: List<BookItem>?) {
                    // postValue is used because the callback can run off the main thread, and a
                    // null body becomes an empty list.
                    _bookList.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // On failure the message is toasted and an empty list is posted, which the
                    // fragment's observer skips.
                    _bookList.postValue(ArrayList())
                }
            })
    }
}
