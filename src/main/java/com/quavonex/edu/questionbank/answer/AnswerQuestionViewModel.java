/*
 * Loads a question list, saves or submits answers, and changes collect or wrong-question status,
 * publishing every outcome through LiveData for the answering screens. Each request subscribes on
 * the IO scheduler with no switch back to the main thread, so the callbacks post values instead of
 * setting them. Requests with bizType 6 use the daily task endpoints with the App project id, and
 * the others use ProjectIdStore. loadQuestionList also sets each question's answer mode and picks
 * which question opens first. submitAnswer routes its outcome to saveResult or submitResult
 * according to tag.
 */
package com.quavonex.edu.questionbank.answer;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.ProjectIdStore;
import com.quavonex.edu.questionbank.network.QuestionResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public class AnswerQuestionViewModel extends BaseViewModel {
    /**
     * Pair of the position to open first and the loaded question list.
     */
    private MutableLiveData<Pair<Integer, List<QuestionBean>>> data = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    /**
     * Pair of a success flag and the server result; the result is null on failure.
     */
    private MutableLiveData<Pair<Boolean, AnswerResultBean>> submitResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> collectState = new MutableLiveData<>();
    /**
     * Id of the question most recently removed through removeWrongQuestion.
     */
    private MutableLiveData<Integer> removeTarget = new MutableLiveData<>();
    /**
     * Set to true when the list request returns a nonzero code.
     */
    private MutableLiveData<Boolean> exit = new MutableLiveData<>();

    LiveData<Pair<Integer, List<QuestionBean>>> getData() {
        return data;
    }

    public LiveData<Boolean> getExit() {
        return exit;
    }

    void loadQuestionList(int answerMode, int questionBankId, int bizType, int itemId, String bizKey, int planId, int extractType, int orderType, int dailyTaskId) {
        Observable<ResponseResult<QuestionResult>> observable;
        // bizType 为 6 时走每日任务接口
        if (bizType == 6) {
            // The daily task call takes only the item id and the extract and order types; the
            // other filters are not sent.
            observable = api.getDailyTaskQuestionList(App.getInstance().getProjectId(),itemId,extractType,orderType);
        } else {
            observable = api.getQuestionList(ProjectIdStore.getInstance().getProjectId(), questionBankId, bizType, itemId, bizKey, planId,
                    extractType, orderType, dailyTaskId);
        }
        observable.subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<QuestionResult>() {
                    @Override
                    protected void onResponse(int code) {
                        super.onResponse(code);
                        // Any nonzero code asks the screen to close; the base observer's
                        // onResponse runs first.
                        if (code != 0) {
                            exit.postValue(true);
                        }
                    }

                    @Override
                    public void onSuccess(QuestionResult result) {
                        // Stays -1 only when the list is null, so observers then receive (-1,
                        // null).
                        int position = -1;
                        if (result.getList() != null) {
                            for (int i = 0; i < result.getList().size(); i++) {
                                QuestionBean bean = result.getList().get(i);
                                // Records the first unanswered question: for [answered, answered,
                                // unanswered] the position becomes 2.
                                if (position == -1 && !bean.hasAnswer()) {
                                    position = i;
                                }
                                bean.setAnswerMode(answerMode);
                                if (answerMode == 1) {
                                    // 模式1默认答案解析可见
                                    bean.setShowAnalysis(true);
                                }
                                // Outside mode 3, answered questions switch to mode 1 with the
                                // analysis shown, overriding the mode set just above.
                                if (answerMode != 3 && bean.hasAnswer()) {
                                    // 非模式3下已作答的题目，答案解析默认可见
                                    bean.setAnswerMode(1);
                                    bean.setShowAnalysis(true);
                                }
                            }
                            // If every question is answered, start at the first one.
                            if (position == -1) {
                                position = 0;
                            }
                            // Mode 1 opens at index 0 whatever was found above.
                            if (answerMode == 1) {
                                // 模式1从第一题开始
                                position = 0;
                            }
                        }
                        data.postValue(new Pair<>(position, result.getList()));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        message.postValue(errorMsg);
                    }
                });
    }

    LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    LiveData<Pair<Boolean, AnswerResultBean>> getSubmitResult() {
        return submitResult;
    }

    void submitAnswer(List<com.quavonex.edu.questionbank.answer.UserAnswer> bean, int recordId, String bizKey, int bizType, final int tag) {
        Observable<ResponseResult<AnswerResultBean>> observable;
        if (bizType == 6) {
            // The answer list is serialized to a JSON string with Gson and sent as one parameter.
            observable = api.submitDailyTaskQuestionAnswer(App.getInstance().getProjectId(),new Gson().toJson(bean),recordId,tag);
        } else {
            observable = api.submitQuestionAnswer(ProjectIdStore.getInstance().getProjectId(),
                    new Gson().toJson(bean), recordId, bizKey, tag, bizType);
        }
        observable.subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<AnswerResultBean>() {
                    @Override
                    public void onSuccess(AnswerResultBean bean) {
                        // tag 为 0 表示保存，否则为交卷
                        if (tag == 0) {
                            saveResult.postValue(true);
                        } else {
                            submitResult.postValue(new Pair<>(true, bean));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Maps the exception to one of the fixed strings that onFail turns into
                        // user messages. A refused connection or a timeout counts as "no network"
                        // even when the device reports a connection.
                        if (NetworkUtils.isConnected()) {
                            if (t instanceof ConnectException) {
                                onFail("网络未连接");
                                return;
                            } else if (t instanceof SocketTimeoutException) {
                                onFail("网络未连接");
                            } else {
                                onFail("服务器异常");
                            }
                        } else {
                            onFail("网络未连接");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Only these fixed strings are rewritten: data or server errors ask the
                        // user to contact their teacher, no network asks them to check it, and any
                        // other text passes through unchanged.
                        switch (errorMsg) {
                            case "数据异常":
                            case "服务器异常":
                                message.postValue("交卷失败！请联系老师进行解决");
                                break;
                            case "网络未连接":
                                message.postValue("交卷失败！请查看网络是否正常");
                                break;
                            default:
                                message.postValue(errorMsg);
                        }
                        // A failure is posted to the same LiveData a success would use, with
                        // false, so the waiting screen can finish its save or submit.
                        if (tag == 0) {
                            saveResult.postValue(false);
                        } else {
                            submitResult.postValue(new Pair<>(false, null));
                        }
                    }
                });
    }


    LiveData<Boolean> getCollectState() {
        return collectState;
    }

    /**
     * Posts true to collectState when collectFlag is 1 and false for any other flag, but only
     * after the server accepts the change. A failure posts just the message.
     */
    void changCollectStatus(int collectFlag, int questionId, int bizType, int planId) {
        api.changeCollectStatus(ProjectIdStore.getInstance().getProjectId(),collectFlag, questionId, bizType, planId, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        collectState.postValue(collectFlag == 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        message.postValue(errorMsg);
                    }
                });
    }

    LiveData<Integer> getRemoveTarget() {
        return removeTarget;
    }

    void removeWrongQuestion(final int questionId, int bizType, int planId) {
        // Same endpoint as changCollectStatus, but with flag 0 and a trailing argument of 2
        // instead of 1, and the project id taken from App rather than ProjectIdStore.
        api.changeCollectStatus(App.getInstance().getProjectId(), 0, questionId, bizType, planId, 2)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Posts the id captured from the call so observers know which question to
                        // drop.
                        removeTarget.postValue(questionId);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        message.postValue(errorMsg);
                    }
                });
    }
}
