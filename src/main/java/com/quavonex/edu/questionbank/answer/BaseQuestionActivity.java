/*
 * Base activity for the answering screens that groups their shared setup. On tablets it unlocks
 * orientation and limits content width, and it also provides a lazily built loading dialog,
 * throttled clicks and a login event that calls the loadData hook. Rx subscriptions added through
 * addDisposable, the dialog and the event registration are released in onDestroy. getResources
 * overwrites the configuration with defaults on every call, so screens render with default
 * settings whatever the system sets.
 */
package com.quavonex.edu.questionbank.answer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.quavonex.common.R;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;
import com.quavonex.edu.questionbank.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BaseQuestionActivity extends AppCompatActivity {

    private CompositeDisposable mCompositeDisposable;
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only tablets change the requested orientation here.
        if (Utils.isPad(getContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onCreate(savedInstanceState);
        EventUtils.subscribe(this, "event_login_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                // Subclasses override loadData to refetch after a login; the registration is
                // undone in onDestroy.
                loadData();
            }
        });
    }

    /**
     * 使用默认配置，忽略系统的配置变更
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each call resets the Resources to a default Configuration, so settings such as font
        // scale fall back to 1.0.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Passes the first click and drops further clicks for windowDuration ms: with 500, clicks at
     * 0, 200 and 600 ms fire at 0 and 600. The subscription goes through addDisposable so it ends
     * in onDestroy.
     */
    protected void throttleFirstClick(final View view, long windowDuration, Consumer<Object> consumer) {
        addDisposable(RxView.clicks(view)
                .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace));
    }

    public void showLoading() {
        // The dialog is built on first use and then reused.
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            // Dismissal is posted to the dialog's view queue, so hideLoading can be called from a
            // background callback; it does nothing when the dialog is absent or not showing.
            loadingDialog.getWindow().getDecorView().post(() -> BaseQuestionActivity.this.loadingDialog.dismiss());
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(BaseQuestionActivity.this).create();
        loadingDialog.setCancelable(true);//设置对话框是否能用取消按钮关闭
        loadingDialog.setCanceledOnTouchOutside(false);//点击对话框外部不关闭
        View view = View.inflate(this, R.layout.dialog_loading, null);
        loadingDialog.setView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除半透明黑色背景色
        }
    }
    protected void resizeContent(View... contentViews) {
        // Phones keep their layout unchanged.
        if (!Utils.isPad(getContext())) {
            return;
        }
        for (View contentView : contentViews) {
            try {
                Log.d("ccc", "BaseActivity.resizeContent: ======== ");
                // In landscape, ConstraintLayout children get width 0 with both edges pinned to
                // the parent, so matchConstraintPercentWidth sizes them as a share of the parent.
                if (contentView.getLayoutParams() instanceof  ConstraintLayout.LayoutParams ) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        layoutParams.width = 0;
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.matchConstraintPercentWidth = Constant.LAND_SCREEN_CONTENT_RATIO;
                    } else {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    }
                    contentView.setLayoutParams(layoutParams);
                } else {
                    // Any other params are cast to LinearLayout.LayoutParams; if the cast fails,
                    // the exception is printed and that view is skipped.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Landscape width is the screen width in pixels times the ratio, centred
                        // horizontally.
                        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * Constant.LAND_SCREEN_CONTENT_RATIO);
                    } else {
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    }
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    contentView.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void loadData() {
    }

    /**
     * 添加取消订阅
     */
    public void addDisposable(Disposable disposable) {
        // Created on first use.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops click and other Rx subscriptions so they no longer reach a destroyed activity.
        clearDisposable();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventUtils.unregister(this);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but keeps the container usable, so
            // addDisposable still works afterwards.
            mCompositeDisposable.clear();
        }
    }

    public Context getContext() {
        return this;
    }
}
