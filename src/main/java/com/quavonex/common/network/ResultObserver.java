/*
 * Reduces one ResponseResult to the subclass's onSuccess or onFail. Code 0 passes data to
 * onSuccess, code 1000 also ends the session, and any other code passes msg to onFail. onError
 * turns transport errors into fixed messages.
 */
package com.quavonex.common.network;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavonex.common.IMHelper;
import com.quavonex.common.app.App;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 通用观察者
 *
 * @param <T>
 */
public abstract class ResultObserver<T> implements Observer<ResponseResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseResult<T> result) {
        // This runs before dispatch with the raw code, for subclasses that need it.
        onResponse(result.code);
        switch (result.code) {
            // 未登录
            case 1000:
                // The cookie is cleared first so the interceptor stops sending the old session;
                // onFail still receives msg, as for any other failure.
                App.getInstance().setCookie("");
                IMHelper.getInstance().logoutIm();
                ActivityJumpUtil.jumpToLogin();
                onFail(result.msg);
                break;
            case 0:
                onSuccess(result.data);
                break;
            default:
                onFail(result.msg);
                break;
        }
    }

    protected void onResponse(int code) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connectivity is checked first, so any error while offline gives the network message and
        // a toast. When online, 400, 404 and 500 give the server message; other HTTP codes such as
        // 401 or 502, and non-HTTP errors, give the data message.
        if (NetworkUtils.isConnected()) {
            if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                switch (code) {
                    case 500:
                    case 404:
                    case 400:
                        onFail("服务器异常");
                        break;
                    default:
                        onFail("数据异常");
                }
            } else {
                onFail("数据异常");
            }
        } else {
            onFail("网络未连接");
            ToastUtil.showShort("网络未连接");
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T result);

    public abstract void onFail(String errorMsg);
}
