package com.quavonex.common;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding3.view.RxView;
import com.quavonex.common.util.EventUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 通用Fragment：加载框、防重复点击、登录后刷新
 */
public class BaseFragment extends Fragment {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AlertDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reloads after a login elsewhere. onDestroy drops this and every other subscription the
        // subclass made with this fragment as subscriber.
        EventUtils.subscribe(this, EventUtils.EVENT_LOGIN_SUCCESS, new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                loadData();
            }
        });
    }

    protected void loadData() {
    }

    /**
     * 防重复点击：每秒只响应第一次点击
     */
    @SuppressWarnings("unchecked")
    protected <T> void throttleFirstClick(View view, Consumer<T> consumer) {
        compositeDisposable.add(RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> consumer.accept((T) unit), Throwable::printStackTrace));
    }

    /**
     * The form for actions without an argument. Kotlin's {@code throttleFirstClick(view) { }}
     * resolves here, because the Consumer form is generic.
     */
    protected void throttleFirstClick(View view, Runnable action) {
        throttleFirstClick(view, o -> action.run());
    }

    /**
     * 关闭所在的Activity
     */
    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(requireContext()).create();
            // The back key closes it; a touch outside does not.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setView(View.inflate(requireContext(), R.layout.dialog_loading, null));
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            // Posted to the dialog's view, so it runs on the main thread whatever thread called.
            loadingDialog.getWindow().getDecorView().post(() -> loadingDialog.dismiss());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventUtils.unregister(this);
    }
}
