/*
 * Shows an advertisement image in a dialog that cannot be cancelled, with a visible countdown that
 * closes it automatically. newInstance puts the Advertisement into the arguments, onCreateView
 * reads it back, and onViewCreated wires the listeners and starts the timer. Each way of closing
 * first stores a reason code in type, then reports it to the server, then dismisses. The code is 1
 * for an image tap, 2 for the ignore checkbox, and 3 for the close button or the end of the
 * countdown. The dismiss override stops the timer and skips dismissal after state is saved; onStop
 * and onStart then close the dialog once it is visible again.
 */
package com.quavonex.common.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.quavonex.common.R;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdvertisementDialogFragment extends DialogFragment {
    private Advertisement ad;
    private Disposable timer;
    private TextView tvCountDown;
    /**
     * uploadAdvertisementClose reads this field, so every path sets it right before that call.
     */
    private int type = 3;
    /**
     * Set when the fragment stops, so the next onStart closes the dialog instead of showing it
     * again.
     */
    private boolean shouldDismiss = false;

    public static AdvertisementDialogFragment newInstance(Advertisement ad) {
        Bundle args = new Bundle();
        args.putSerializable("ad", ad);
        AdvertisementDialogFragment fragment = new AdvertisementDialogFragment();
        fragment.setArguments(args);
        // Back presses and outside taps do not cancel the dialog, and the root view's click
        // handler also does nothing because it checks isCancelable.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_advertisement, container, false);
        // Read here so that ad is set before onViewCreated uses it for the image, listeners and
        // countdown.
        ad = (Advertisement) getArguments().getSerializable("ad");
        return view;
    }

    @Override
    public void onResume() {
        layout(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        view.setOnClickListener(v -> {
            if (isCancelable()) {
                dismiss();
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            type = 3;
            uploadAdvertisementClose();
            dismiss();
        });
        ImageView imageView = view.findViewById(R.id.image);
        showImage(imageView);
        imageView.setOnClickListener(v -> {
            // hasJumpEvent rules out a null tag before the switch unboxes it, which would
            // otherwise throw a NullPointerException. Tag 0 falls to default and opens the URL:
            // addresses containing the given substring go to the store screen, and others go to
            // the web page.
            if (ad.hasJumpEvent()) {
                switch (ad.getJumpTag()) {
                    case 1:
                        ActivityJumpUtil.jumpToCoursePack(ad.getJumpTargetId(), "");
                        break;
                    case 2:
                        ActivityJumpUtil.jumpToVodCourse(ad.getJumpTargetId());
                        break;
                    case 3:
                        ActivityJumpUtil.jumpToLiveCourse(ad.getJumpTargetId());
                        break;
                    case 4:
                        ActivityJumpUtil.jumpToDailyTask();
                        break;
                    default:
                        if (ad.getWebUrl() == null) {
                            break;
                        }
                        if (ad.getWebUrl().contains("youzan")) {
                            ActivityJumpUtil.jumpToStore(ad.getWebUrl());
                        } else {
                            ActivityJumpUtil.jumpWeb(getContext(), ad.getWebUrl());
                        }
                        break;
                }
            }
            // The tap is reported and the dialog closed even when the ad has no jump target.
            type = 1;
            uploadAdvertisementClose();
            dismiss();
        });
        CheckBox ignore = view.findViewById(R.id.checkBox);
        ignore.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The key is built from the stored majorId, defaulting to 1; for majorId 5 this
                // ad's id is saved under "5_ignore_ad_id". Checking reports code 2 but leaves the
                // dialog open, and unchecking does nothing.
                SPUtils.putInt(SPUtils.getInt("majorId", 1) + "_ignore_ad_id", ad.getId());
                type = 2;
                uploadAdvertisementClose();
            }
        });
        countDown();
    }

    /**
     * Loading is skipped without a context or after the activity is destroyed, because Glide
     * rejects loads for a destroyed activity.
     */
    private void showImage(ImageView imageView) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        Glide.with(context)
                .load(ad.getAdImage())
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The interval emits 0, 1, 2 and so on from the first second, take keeps duration + 1 values,
     * and map turns them into a count down to 0. With duration 5 the view shows 5, 4, 3, 2, 1, 0
     * over about five seconds, then onComplete reports code 3 and dismisses. With duration 0 it
     * shows 0 and completes at once.
     */
    private void countDown() {
        int duration = ad.getShowDuration();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(duration + 1)
                .map(aLong -> duration - aLong)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that dismiss can stop the countdown; otherwise onComplete could
                        // report and dismiss again after the dialog has closed.
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly.
                        tvCountDown.setText(String.format(Locale.CHINA, "%d秒后自动关闭", aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        type = 3;
                        uploadAdvertisementClose();
                        dismiss();
                    }
                });
    }

    /**
     * Sends the ad id with the current type on an io thread; both success and failure are ignored,
     * and the caller does not wait for the result.
     */
    private void uploadAdvertisementClose() {
        BaseNetwork.getInstance()
                .getBaseApi()
                .uploadAdvertisementClose(ad.getId(), type)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Routed through the dismiss override so the timer is stopped and the state checks apply.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes a dialog that went to the background, including one whose earlier dismiss was
        // skipped because state had been saved.
        if (shouldDismiss) {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        shouldDismiss = true;
    }

    @Override
    public void dismiss() {
        // The timer is disposed before the early returns, so the countdown stops even when
        // dismissal is skipped. The dialog is not dismissed with no fragment manager or after
        // state is saved, because a fragment transaction at that point throws
        // IllegalStateException.
        if (timer != null) {
            timer.dispose();
        }
        if (getFragmentManager() == null) {
            return;
        }
        if (getFragmentManager().isStateSaved()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets are re-laid-out on rotation; other devices keep the size set in onResume.
        if (Utils.isPad(requireContext())) {
            layout(newConfig);
        }
    }

    /**
     * Example: in landscape, a screen 2000 px wide gives a 1200 px dialog, while portrait fills
     * the width. The transparent ColorDrawable(0) background means only the layout's own content
     * is visible.
     */
    private void layout(Configuration newConfig) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
            } else {
                // 竖屏
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
