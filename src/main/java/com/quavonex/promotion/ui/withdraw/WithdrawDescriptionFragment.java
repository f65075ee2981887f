/*
 * Dialog that shows the same withdrawal description as WithdrawDescriptionActivity and is opened
 * from the withdraw screen. onCreateView inflates the binding. onViewCreated wires both close
 * controls to dismiss and starts the fetch, whose HTML result RichText renders into the binding's
 * text view. The window is resized on every onResume, and on configuration changes only when
 * Utils.isPad is true.
 */
package com.quavonex.promotion.ui.withdraw;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.Utils;
import com.quavonex.promotion.databinding.FragmentWithdrawDescriptionBinding;
import com.quavonex.promotion.network.Network;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawDescriptionFragment extends DialogFragment {
    private FragmentWithdrawDescriptionBinding binding;

    public static WithdrawDescriptionFragment newInstance() {
        WithdrawDescriptionFragment fragment = new WithdrawDescriptionFragment();
        Bundle args = new Bundle();
        // The arguments bundle carries no values.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWithdrawDescriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(view1 -> dismiss());
        binding.tvConfirm.setOnClickListener(view1 -> dismiss());
        loadData();
    }

    /**
     * onSuccess runs on the main thread, after onViewCreated has set the binding. A failure is
     * ignored and leaves the text view unchanged.
     */
    private void loadData() {
        Network.getInstance().getPromotionApi().getWithdrawDescription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String description) {
                        if (TextUtils.isEmpty(description)) {
                            return;
                        }
                        showData(description);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void showData(String html) {
        // autoFix(false) and the fit_center scale type set how RichText sizes images embedded in
        // the description.
        RichText.from(html).autoFix(false).scaleType(ImageHolder.ScaleType.fit_center).into(binding.tvDescription);
    }

    @Override
    public void onResume() {
        // The window is sized before super.onResume, once the dialog exists, so it shows at the
        // computed width.
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!Utils.isPad(requireContext())) {
            return;
        }
        setLayoutParams(newConfig);
    }

    private void setLayoutParams(Configuration configuration) {
        // Before a dialog exists there is no window to size, so nothing happens.
        if (getDialog() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // Landscape takes 60% of ScreenUtils' screen width and portrait takes 72% of the
            // display metrics width. A 1080-pixel portrait width gives (int) 777.6 = 777 pixels.
            // The height wraps the content, and the zero-alpha background leaves only the layout
            // visible.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                attributes.width = (int)(ScreenUtils.getScreenWidth() * 0.6f);
            } else {
                attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.72);
            }
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }
}
