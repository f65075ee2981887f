/*
 * Shows a dialog offering up to four subjects and a book link, and it closes itself after a
 * countdown. The arguments carry a SubjectResult. onCreateView copies its subject list, and
 * onViewCreated fills labels, wires clicks and starts the countdown from showSeconds. Picking a
 * subject stores it in App and posts an event that the home screen reloads on. Every close path
 * runs the overridden dismiss, which stops the timer and may skip closing.
 */
package com.telnovel.ycme.ui.home;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnovel.ycme.R;
import com.telnovel.ycme.network.model.Subject;
import com.telnovel.ycme.network.model.SubjectResult;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SelectSubjectDialogFragment extends DialogFragment {
    /**
     * onViewCreated reads this without a null check, so the fragment must be created through
     * newInstance with arguments.
     */
    private SubjectResult data;
    private List<Subject> list = new ArrayList<>();
    private TextView tvCountDown;
    /**
     * Holds the subscription of the running countdown. It is disposed in dismiss and before the
     * checkbox restarts the countdown.
     */
    private Disposable timer;
    /**
     * The start value for countDown, read again by its map step on each tick.
     */
    private int count;
    /**
     * Only the first checkbox change can shorten the countdown.
     */
    private boolean cbIsFirstClick = true;

    public static SelectSubjectDialogFragment newInstance(SubjectResult data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        SelectSubjectDialogFragment fragment = new SelectSubjectDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            data = (SubjectResult) getArguments().getSerializable("data");
        }
        if (data != null && data.getList() != null) {
            list.clear();
            list.addAll(data.getList());
        }
        return inflater.inflate(R.layout.dialog_select_subject, container, false);
    }

    @Override
    public void onResume() {
        // The window size is reapplied on every resume, when getDialog is available.
        layout(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        ((TextView) view.findViewById(R.id.tvBook)).setText("考试配套图书");
        // Labels past the list size keep the layout's default text. Tapping them reaches
        // setSubject, which only closes the dialog.
        if (list != null) {
            if (list.size() > 0)
                ((TextView) view.findViewById(R.id.tvSubject1)).setText(list.get(0).getShortName());
            if (list.size() > 1)
                ((TextView) view.findViewById(R.id.tvSubject2)).setText(list.get(1).getShortName());
            if (list.size() > 2)
                ((TextView) view.findViewById(R.id.tvSubject3)).setText(list.get(2).getShortName());
            if (list.size() > 3)
                ((TextView) view.findViewById(R.id.tvSubject4)).setText(list.get(3).getShortName());
        }
        // Tapping the root view closes the dialog only while it is cancelable.
        view.setOnClickListener(v -> {
            if (isCancelable())
                dismiss();
        });
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.book).setOnClickListener(v -> {
            // Without a web URL the book button does nothing. Otherwise it opens the store and
            // closes.
            if (!TextUtils.isEmpty(data.getWebUrl())) {
                ActivityJumpUtil.jumpToStore(getContext(), data.getWebUrl());
                dismiss();
            }
        });
        view.findViewById(R.id.subject1).setOnClickListener(v -> setSubject(0));
        view.findViewById(R.id.subject2).setOnClickListener(v -> setSubject(1));
        view.findViewById(R.id.subject3).setOnClickListener(v -> setSubject(2));
        view.findViewById(R.id.subject4).setOnClickListener(v -> setSubject(3));
        ((CheckBox) view.findViewById(R.id.checkBox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The stored flag is the inverse of the checkbox, so checking it records that the
            // dialog should not show again.
            SPUtils.putBoolean("show_select_subject", !isChecked);
            // On the first change only, checking restarts the countdown with count 1. That emits 1
            // and then 0 and closes about a second later. An uncheck uses up the first change
            // without touching the timer.
            if (cbIsFirstClick) {
                if (isChecked) {
                    if (timer != null) {
                        timer.dispose();
                    }
                    count = 1;
                    countDown();
                }
                cbIsFirstClick = false;
            }
        });
        // A showSeconds of zero or less starts no timer, so the dialog then has no auto-close.
        count = data.getShowSeconds();
        countDown();
    }

    private void countDown() {
        if (count <= 0) return;
        // With count 5, take(6) lets ticks 0 to 5 through immediately and then once a second, and
        // map turns them into 5, 4, 3, 2, 1, 0. onComplete then dismisses about 5 seconds after
        // the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(increaseTime -> count - increaseTime)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvCountDown.setText(String.format(Locale.CHINA, "%d秒后自动关闭", aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void setSubject(int position) {
        // An empty list or an out-of-range slot closes the dialog without changing the selection.
        if (list == null || list.isEmpty() || position >= list.size()) {
            dismiss();
            return;
        }
        // The major ids are stored as a bracketed single id, so id 12 becomes "[12]".
        App.getInstance().setMajorIds("[" + list.get(position).getId() + "]");
        App.getInstance().setProjectId(list.get(position).getId());
        App.getInstance().setProjectName(list.get(position).getShortName());
        // Posted after App is updated, so listeners read the new project id and name.
        EventUtils.postEvent("event_update_home_and_live");
        dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
    }

    /**
     * Set once the fragment stops. The next onStart then dismisses, which also retries a dismiss
     * that was skipped because state was saved.
     */
    private boolean shouldDismiss = false;

    @Override
    public void onStart() {
        super.onStart();
        if (shouldDismiss)
            dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        shouldDismiss = true;
    }

    @Override
    public void dismiss() {
        // The timer is disposed even when the close below is skipped.
        if (timer != null) {
            timer.dispose();
        }
        if (!isAdded()) {
            return;
        }
        // Dismissing after the state is saved would throw, so it returns here and onStart retries
        // later.
        if (getParentFragmentManager().isStateSaved()) {
            return;
        }
        // Each completed close calls showAdvertisement first.
        App.getInstance().showAdvertisement();
        super.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (com.quavonex.common.util.Utils.isPad(requireContext())) {
            layout(newConfig);
        }
    }

    /**
     * Landscape sets the width to 60% of the screen, so a 2000 px screen gives 1200 px. Otherwise
     * the dialog is full width, and the height always wraps its content.
     */
    private void layout(Configuration newConfig) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            //设置dialog背景色为透明
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
