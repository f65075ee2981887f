/*
 * Shows a message dialog with up to two buttons. Callers create it with newInstance, set the
 * message and buttons through the setters, then show it. onViewCreated copies the stored text and
 * listeners into the inflated layout, and onResume sizes the window and clears its background. On
 * tablets, onConfigurationChanged resizes it for the new orientation. The setters write only
 * fields and the arguments bundle stays empty, so a fragment the system recreates starts from
 * these defaults.
 */
package com.quavonex.common.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;
import com.quavonex.common.util.Utils;

public class CustomDialogFragment extends DialogFragment {

    /**
     * Shown when setMessage is never called.
     */
    private CharSequence message = "提示";
    private CharSequence mPositiveButtonText;
    private View.OnClickListener mPositiveButtonListener;
    private CharSequence mNegativeButtonText;
    private View.OnClickListener mNegativeButtonListener;

    public static CustomDialogFragment newInstance() {
        Bundle args = new Bundle();
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_dialog, container, false);
    }

    @Override
    public void onResume() {
        // The width is the screen width less 64dp, e.g. 1080px at density 3 gives 1080 − 192 =
        // 888px, and the height wraps the content. This needs getDialog() to be non-null, which
        // holds while the fragment is shown as a dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // 设置宽度
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTextView = view.findViewById(R.id.tv_message);
        titleTextView.setText(message);
        MaterialButton negativeButton = view.findViewById(R.id.negative_button);
        if (mNegativeButtonText != null) {
            negativeButton.setText(mNegativeButtonText);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when only one button is set.
            negativeButton.setVisibility(View.INVISIBLE);
        }
        // A click runs only the given listener, and the dialog stays open unless the listener
        // dismisses it. A button with text but no listener does nothing.
        if (mNegativeButtonListener != null) {
            negativeButton.setOnClickListener(mNegativeButtonListener);
        }

        MaterialButton positiveButton = view.findViewById(R.id.positive_button);
        if (mPositiveButtonText != null) {
            positiveButton.setText(mPositiveButtonText);
        } else {
            positiveButton.setVisibility(View.INVISIBLE);
        }
        if (mPositiveButtonListener != null) {
            positiveButton.setOnClickListener(mPositiveButtonListener);
        }
    }

    /**
     * The setters only store values, which are applied in onViewCreated, so they must be called
     * before the view is created.
     */
    public void setPositiveButton(CharSequence positiveButtonText, View.OnClickListener onClickListener) {
        mPositiveButtonText = positiveButtonText;
        mPositiveButtonListener = onClickListener;
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener onClickListener) {
        mNegativeButtonText = text;
        mNegativeButtonListener = onClickListener;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Runs only when the host activity is kept across the configuration change; on phones, the
     * width set in onResume stays.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }

    }

    private void setLayoutParams(Configuration newConfig) {
        if (getDialog() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, the width is 40% of the display width, e.g. 2560px gives 1024px;
                // in portrait, the dialog fills the width.
                attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.4f);
            } else {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        }
    }
}
