/*
 * Runs the comment-list and send-comment requests on the io scheduler and posts their outcomes to
 * LiveData read by the comment fragment. commentList carries null for a failed page and a list,
 * possibly empty, otherwise. commentSuccess carries true or false for each send, and failure text
 * goes to the inherited message.
 */
package com.telnovel.ycme.ui.course.detail.comment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VodCommentViewModel extends BaseViewModel {

    private MutableLiveData<List<VodCommentBean>> commentList = new MutableLiveData<>();
    private MutableLiveData<Boolean> commentSuccess = new MutableLiveData<>();

    LiveData<List<VodCommentBean>> getCommentList() {
        return commentList;
    }

    void loadCommentList(int courseId, int index) {
        Network.getInstance().getAppApi()
                .getCommentList(courseId, index)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodCommentResult>() {
                    @Override
                    public void onSuccess(VodCommentResult data) {
                        // A null list is posted as an empty page; null itself means a failure.
                        commentList.postValue(data.getList() == null ? new ArrayList<>() : data.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        commentList.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    LiveData<Boolean> getCommentSuccess() {
        return commentSuccess;
    }

    void comment(int courseId, String comment) {
        Network.getInstance().getAppApi()
                .sendComment(courseId, comment).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodCommentBean>() {
                    @Override
                    public void onSuccess(VodCommentBean data) {
                        commentSuccess.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        // false lets the fragment skip its success handling, while the toast text
                        // comes through message.
                        commentSuccess.postValue(false);
                        message.postValue(msg);
                    }
                });
    }
}
