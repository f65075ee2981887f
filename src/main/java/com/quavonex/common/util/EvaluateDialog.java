/*
 * Bottom-sheet styled dialog that collects a text review and a star rating and hands them to an
 * OnSubmitListener. A logged-out user is sent to login and an empty review is rejected with a
 * toast; only after both checks pass is the listener called and the dialog dismissed. The window
 * width is set on every resume, and again on configuration change on devices Utils.isPad reports
 * as tablets: 40% of the screen in landscape, full width otherwise.
 */
package com.quavonex.common.util;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.R;
import com.quavonex.common.app.App;
import com.quavonex.common.databinding.SelectBackEvaluateBinding;
import com.quavonex.common.ui.ActivityJumpUtil;

public class EvaluateDialog extends DialogFragment {
    private SelectBackEvaluateBinding binding;
    private OnSubmitListener onSubmitListener;

    public static EvaluateDialog newInstance() {
        Bundle args = new Bundle();
        EvaluateDialog fragment = new EvaluateDialog();
        fragment.setArguments(args);
        // The style is set here, before the dialog is created, because setStyle has no effect on a
        // dialog that already exists.
        fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }


    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectBackEvaluateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnSubmit.setOnClickListener(v -> {
            if (!App.getInstance().isLogin()) {
                ToastUtil.showShort("请先登录");
                ActivityJumpUtil.jumpToLogin();
                return;
            }

            if (TextUtils.isEmpty(binding.etContent.getText())) {
                ToastUtil.showShort("请填写评价");
                return;
            }

            if (onSubmitListener != null) {
                // The int cast truncates the rating, so 3.5 stars is reported as 3.
                onSubmitListener.onSubmit(binding.etContent.getText().toString(), (int) binding.ratingBar.getRating());

            }
            // Runs even when no listener is set, so a valid submit always closes the dialog.
            dismiss();
        });
    }


    @Override
    public void onResume() {
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext()))
            setLayoutParams(newConfig);
    }

    private void setLayoutParams(Configuration newConfig) {
        // Without a dialog there is no window to size, so the call is skipped.
        if (getDialog() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a 2000-pixel-wide screen gives a dialog 800 pixels wide.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }


    public interface OnSubmitListener {
        void onSubmit(String text, int rate);
    }
}
