/*
 * Shows an advertisement as a non-cancelable dialog, loading its image with Glide and counting its
 * show duration down once per second until it closes itself. The dialog can end through the close
 * button, an image tap or the countdown, and the ad can also be suppressed through the checkbox.
 * Each of these first sets the shared type field and then calls uploadAdvertisementClose, which
 * reads type at call time, so the assignment must come first. dismiss disposes the timer so no
 * tick or completion runs after closing.
 */
package com.telnovel.ycme.ui.home.ad;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.bumptech.glide.Glide;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdvertisementDialogFragment extends DialogFragment {
    /**
     * setCancelable(false) stops the back key and outside taps from closing the ad.
     */
    public static AdvertisementDialogFragment newInstance(Advertisement advertisement) {
        Bundle args = new Bundle();
        args.putSerializable("ad", advertisement);
        AdvertisementDialogFragment fragment = new AdvertisementDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    private Advertisement ad;
    private Disposable timer;
    private TextView tvCountDown;
    /**
     * Close reason sent to the server: 1 after an image tap, 2 when the checkbox is checked, 3 for
     * the close button or the end of the countdown.
     */
    private int type = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_advertisement, container, false);
        ad = (Advertisement) getArguments().getSerializable("ad");
        return view;
    }

    @Override
    public void onResume() {
        // The width is set in onResume, when the dialog window exists, so the ad spans the full
        // width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        //可以消除白条
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        // Since newInstance makes the fragment non-cancelable, tapping the root view does nothing
        // unless setCancelable(true) is called later.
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
        ImageView imageview = view.findViewById(R.id.image);

        Glide.with(getContext())
                .load(ad.getAdImage())
                .into(imageview);

        imageview.setOnClickListener(v -> {
            if (ad.hasJumpEvent()) {
                // hasJumpEvent has already ruled out a null jumpTag, so unboxing here cannot
                // throw.
                switch (ad.getJumpTag()) {
                    case 0:
                        ActivityJumpUtil.jumpToLiveCourse(getContext(), ad.getJumpTargetId());
                        break;
                    case 2:
                        ActivityJumpUtil.jumpToVodCourse(getContext(), ad.getJumpTargetId());
                        break;
                    default:
                       if (ad.getWebUrl() == null) {
                           break;
                       }
                       // URLs containing this substring open the store screen; all others open the
                       // generic web screen.
                       if (ad.getWebUrl().contains("youzan")){
                           ActivityJumpUtil.jumpToStore(getContext(),ad.getWebUrl());
                       }else {
                           ActivityJumpUtil.jumpWeb(getContext(), ad.getWebUrl());
                       }
                        break;
                }
            }
            // The tap is reported as type 1 and the dialog closes even when the ad has no jump
            // target.
            type = 1;
            uploadAdvertisementClose();
            dismiss();
        });
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        // Unchecking does nothing. Checking stores this ad's id under a key prefixed with the
        // current majorId (default 1), e.g. "1_ignore_ad_id". It then reports type 2 but leaves
        // the dialog open.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                int majorId = SPUtils.getInt("majorId",1);
                SPUtils.putInt(majorId+"_ignore_ad_id", ad.getId());
                type = 2;
                uploadAdvertisementClose();
            }
        });
        countDown();
    }

    private void countDown() {
        int time = ad.getShowDuration();
        // interval emits 0, 1, 2 and so on, starting at once. take(time + 1) and map(time - n)
        // turn this into time, time - 1, down to 0. With showDuration 5 the label reads 5 down to
        // 0 and onComplete fires about 5 seconds in, while 0 shows 0 and completes at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(aLong -> time - aLong)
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
                        type = 3;
                        uploadAdvertisementClose();
                        dismiss();
                    }
                });
    }

    private void uploadAdvertisementClose(){
        // Nothing uses the result and nothing is done on failure. There is no observeOn because
        // neither callback touches the UI.
        Network.getInstance().getCommonApi()
                .uploadAdvertisementClose(ad.getId(), type)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Goes through the overridden dismiss so the timer is disposed on cancel too.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Disposing first stops further ticks and keeps onComplete from calling dismiss again.
        if (timer != null) {
            timer.dispose();
        }
        // With no FragmentManager it skips super.dismiss, but the timer has already been disposed.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismiss();
    }
}
