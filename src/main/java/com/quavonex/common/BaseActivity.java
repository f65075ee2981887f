package com.quavonex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 通用Activity：加载框、防重复点击、平板横屏布局、登录后刷新
 */
public class BaseActivity extends AppCompatActivity {

    private CompositeDisposable mCompositeDisposable;
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pads may follow any orientation. Phones keep whatever orientation is otherwise set.
        if (Utils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onCreate(savedInstanceState);
        // Reloads this screen's data after a login elsewhere. The subscription is dropped in
        // onDestroy.
        EventUtils.subscribe(this, EventUtils.EVENT_LOGIN_SUCCESS, new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                loadData();
            }
        });
    }

    protected void loadData() {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Java callers write getActivity(), Kotlin callers the property activity.
     */
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * 防重复点击：每个时间窗内只响应第一次点击（1秒）
     */
    protected <T> void throttleFirstClick(View view, Consumer<T> consumer) {
        throttleFirstClick(view, 1000, consumer);
    }

    @SuppressWarnings("unchecked")
    protected <T> void throttleFirstClick(View view, long windowDuration, Consumer<T> consumer) {
        addDisposable(RxView.clicks(view)
                .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> consumer.accept((T) unit), Throwable::printStackTrace));
    }

    /**
     * The form for actions without an argument. Kotlin's {@code throttleFirstClick(view) { }}
     * resolves here, because the Consumer form is generic.
     */
    protected void throttleFirstClick(View view, Runnable action) {
        throttleFirstClick(view, 1000, o -> action.run());
    }

    protected void throttleClick(View view, Runnable action) {
        throttleFirstClick(view, action);
    }

    /**
     * 输入监听，跳过初始值
     */
    protected void textChanges(EditText editText, Consumer<String> consumer) {
        subscribeText(RxTextView.textChanges(editText).skipInitialValue(), consumer);
    }

    /**
     * 输入监听，停止输入 timeout 毫秒后才回调
     */
    protected void textChanges(EditText editText, long timeout, Consumer<String> consumer) {
        subscribeText(RxTextView.textChanges(editText).skipInitialValue()
                .debounce(timeout, TimeUnit.MILLISECONDS), consumer);
    }

    private void subscribeText(Observable<CharSequence> changes, Consumer<String> consumer) {
        addDisposable(changes.map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            // The dismiss is posted to the dialog's view, so it runs on the UI thread even when
            // called from a background callback.
            loadingDialog.getWindow().getDecorView().post(() -> loadingDialog.dismiss());
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(this).create();
        // The back button can cancel the dialog, but touches outside it can't.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setView(View.inflate(this, R.layout.dialog_loading, null));
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 平板横屏时内容居中，占屏宽40%
     */
    protected void resizeContent(View view, View... more) {
        View[] views = Arrays.copyOf(new View[]{view}, more.length + 1);
        System.arraycopy(more, 0, views, 1, more.length);
        resizeContent(views);
    }

    /**
     * The same for a whole array: Kotlin callers pass an Array<View> as it is.
     */
    protected void resizeContent(View[] contentViews) {
        // Phone layouts are never changed.
        if (!Utils.isPad(this)) {
            return;
        }
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        for (View contentView : contentViews) {
            try {
                // A view whose parent is neither ConstraintLayout nor LinearLayout fails the cast
                // below and is left as is by the catch.
                if (contentView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
                    if (landscape) {
                        layoutParams.width = 0;
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.matchConstraintPercentWidth = 0.4f;
                    } else {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    }
                    contentView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                    // For example, a 2000 px wide screen gives an 800 px column.
                    layoutParams.width = landscape ? (int) (ScreenUtils.getScreenWidth() * 0.4f) : LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    contentView.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加取消订阅
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes click subscriptions and closes the dialog so its window doesn't outlive the
        // activity.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventUtils.unregister(this);
    }
}
